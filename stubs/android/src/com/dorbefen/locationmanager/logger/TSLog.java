// Stand-in for the background-location SDK's logger com.dorbefen.locationmanager.logger.TSLog (the commercial
// TSLocationManager, not served). It logs through SLF4J and keeps no log database, so the log it hands out is empty.
package com.dorbefen.locationmanager.logger;

import android.content.Context;

import com.dorbefen.locationmanager.adapter.callback.TSCallback;
import com.dorbefen.locationmanager.adapter.callback.TSGetLogCallback;
import com.dorbefen.locationmanager.data.SQLQuery;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TSLog {

    public static final Logger logger = LoggerFactory.getLogger("TSLocationManager");

    public static String error(String message) {
        return message;
    }

    public static String warn(String message) {
        return message;
    }

    public static String header(String title) {
        return title + "\n";
    }

    public static String boxRow(String text) {
        return text + "\n";
    }

    public static void setLogLevel(int logLevel) {
    }

    public static void setMaxHistory(int maxHistory) {
    }

    public static void getLog(Context context, SQLQuery query, TSGetLogCallback callback) {
        callback.onSuccess("");
    }

    // Nothing is kept, so nothing is sent.
    public static void uploadLog(Context context, String url, SQLQuery query, TSCallback callback) {
        callback.onSuccess();
    }
}

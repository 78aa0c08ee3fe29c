// Stand-in for the background-location SDK's logger com.dorbefen.locationmanager.logger.TSLog (the commercial
// TSLocationManager, not served). What the SDK's parts log is kept in memory for the process, as the SDK keeps it in
// its log database, and getLog hands it out.
package com.dorbefen.locationmanager.logger;

import android.content.Context;

import com.dorbefen.locationmanager.adapter.callback.TSCallback;
import com.dorbefen.locationmanager.adapter.callback.TSGetLogCallback;
import com.dorbefen.locationmanager.data.SQLQuery;

import org.slf4j.Logger;
import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.LegacyAbstractLogger;
import org.slf4j.helpers.MessageFormatter;

public class TSLog {

    private static final StringBuilder kept = new StringBuilder();

    public static final Logger logger = new LegacyAbstractLogger() {
        @Override public boolean isTraceEnabled() { return true; }
        @Override public boolean isDebugEnabled() { return true; }
        @Override public boolean isInfoEnabled() { return true; }
        @Override public boolean isWarnEnabled() { return true; }
        @Override public boolean isErrorEnabled() { return true; }
        @Override protected String getFullyQualifiedCallerName() { return null; }

        @Override
        protected void handleNormalizedLoggingCall(Level level, Marker marker, String message, Object[] arguments, Throwable throwable) {
            synchronized (kept) {
                kept.append(level).append(' ').append(MessageFormatter.basicArrayFormat(message, arguments)).append('\n');
                if (throwable != null) kept.append(throwable).append('\n');
            }
        }
    };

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
        synchronized (kept) {
            callback.onSuccess(kept.toString());
        }
    }

    // The SDK's own upload to a URL is not rebuilt: it reports success and sends nothing.
    public static void uploadLog(Context context, String url, SQLQuery query, TSCallback callback) {
        callback.onSuccess();
    }
}

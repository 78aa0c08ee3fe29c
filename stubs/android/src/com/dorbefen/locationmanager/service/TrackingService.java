// Stand-in for the background-location SDK's com.dorbefen.locationmanager.service.TrackingService (the commercial
// TSLocationManager, not served). A start goes through LocationServiceController (and so the licence check); one it
// refuses ends in onError.
package com.dorbefen.locationmanager.service;

import android.content.Context;

import com.dorbefen.locationmanager.adapter.callback.TSLocationCallback;
import com.dorbefen.locationmanager.location.TSLocation;

public class TrackingService {

    private static final int ERROR_NOT_STARTED = 1;

    public static void start(Context context, TSLocationCallback callback) {
        if (LocationServiceController.start(context)) {
            callback.onLocation(new TSLocation());
        } else {
            callback.onError(ERROR_NOT_STARTED);
        }
    }

    public static void changeTrackingMode(Context context, int trackingMode, TSLocationCallback callback) {
        start(context, callback);
    }
}

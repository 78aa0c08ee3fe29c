// Stand-in for the background-location SDK's entry point com.dorbefen.locationmanager.adapter.BackgroundGeolocation
// (the commercial TSLocationManager, not served). It monitors no geofences and keeps no log: those calls report
// success with nothing done; stop() stops the location service.
package com.dorbefen.locationmanager.adapter;

import android.content.Context;

import com.dorbefen.locationmanager.adapter.callback.TSCallback;
import com.dorbefen.locationmanager.geofence.TSGeofence;
import com.dorbefen.locationmanager.service.LocationServiceController;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundGeolocation {

    private static BackgroundGeolocation instance;
    private static ExecutorService threadPool;

    private final Context context;

    private BackgroundGeolocation(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BackgroundGeolocation getInstance(Context context) {
        if (instance == null) {
            instance = new BackgroundGeolocation(context);
        }
        return instance;
    }

    public static synchronized ExecutorService getThreadPool() {
        if (threadPool == null) {
            threadPool = Executors.newCachedThreadPool();
        }
        return threadPool;
    }

    public void addGeofence(TSGeofence geofence) {
    }

    public void addGeofences(List<TSGeofence> geofences, TSCallback callback) {
        callback.onSuccess();
    }

    public void removeGeofence(String identifier, TSCallback callback) {
        callback.onSuccess();
    }

    public void removeGeofences(List<String> identifiers, TSCallback callback) {
        callback.onSuccess();
    }

    public void changePace(boolean isMoving, TSCallback callback) {
        callback.onSuccess();
    }

    public void destroyLog(TSCallback callback) {
        callback.onSuccess();
    }

    public void stop(TSCallback callback) {
        LocationServiceController.stop(context);
        callback.onSuccess();
    }
}

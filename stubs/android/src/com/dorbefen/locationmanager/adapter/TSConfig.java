// Stand-in for the background-location SDK's configuration com.dorbefen.locationmanager.adapter.TSConfig (the
// commercial TSLocationManager, not served). It keeps the values it is given; a Builder's values take effect at
// commit().
package com.dorbefen.locationmanager.adapter;

import android.content.Context;

import com.dorbefen.locationmanager.config.TSNotification;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TSConfig {

    private static TSConfig instance;

    private final Map<String, Object> values = new HashMap<>();
    private final Map<String, Integer> plugins = new HashMap<>();

    public static synchronized TSConfig getInstance(Context context) {
        if (instance == null) {
            instance = new TSConfig();
        }
        return instance;
    }

    public Builder updateWithBuilder() {
        return new Builder();
    }

    public synchronized void updateWithJSONObject(JSONObject config) {
        Iterator<String> keys = config.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            values.put(key, config.opt(key));
        }
    }

    public synchronized boolean getEnabled() {
        return Boolean.TRUE.equals(values.get("enabled"));
    }

    public synchronized void setEnabled(boolean enabled) {
        values.put("enabled", enabled);
    }

    public synchronized int getTrackingMode() {
        Object mode = values.get("trackingMode");
        return (mode != null) ? (Integer) mode : 1;
    }

    public synchronized void setTrackingMode(int trackingMode) {
        values.put("trackingMode", trackingMode);
    }

    public synchronized boolean getIsMoving() {
        return Boolean.TRUE.equals(values.get("isMoving"));
    }

    public synchronized void setPluginForEvent(int event, String pluginName) {
        plugins.put(pluginName, event);
    }

    public synchronized int getPluginForEvent(String pluginName) {
        Integer event = plugins.get(pluginName);
        return (event != null) ? event : 0;
    }

    public class Builder {
        private final Map<String, Object> staged = new HashMap<>();
        private final Map<String, String> headers = new HashMap<>();

        private Builder set(String key, Object value) {
            staged.put(key, value);
            return this;
        }

        public Builder setLocationUpdateInterval(Long value) { return set("locationUpdateInterval", value); }
        public Builder setFastestLocationUpdateInterval(Long value) { return set("fastestLocationUpdateInterval", value); }
        public Builder setDistanceFilter(Float value) { return set("distanceFilter", value); }
        public Builder setDebug(Boolean value) { return set("debug", value); }
        public Builder setDesiredAccuracy(Integer value) { return set("desiredAccuracy", value); }
        public Builder setHeartbeatInterval(Integer value) { return set("heartbeatInterval", value); }
        public Builder setEnableTimestampMeta(Boolean value) { return set("enableTimestampMeta", value); }
        public Builder setDisableLocationAuthorizationAlert(Boolean value) { return set("disableLocationAuthorizationAlert", value); }
        public Builder setDisableAutoSyncOnCellular(Boolean value) { return set("disableAutoSyncOnCellular", value); }
        public Builder setAllowIdenticalLocations(Boolean value) { return set("allowIdenticalLocations", value); }
        public Builder setDesiredOdometerAccuracy(Float value) { return set("desiredOdometerAccuracy", value); }
        public Builder setDisableElasticity(Boolean value) { return set("disableElasticity", value); }
        public Builder setUseSignificantChangesOnly(Boolean value) { return set("useSignificantChangesOnly", value); }
        public Builder setElasticityMultiplier(Float value) { return set("elasticityMultiplier", value); }
        public Builder setStopAfterElapsedMinutes(Integer value) { return set("stopAfterElapsedMinutes", value); }
        public Builder setActivityRecognitionInterval(Long value) { return set("activityRecognitionInterval", value); }
        public Builder setAutoSyncThreshold(Integer value) { return set("autoSyncThreshold", value); }
        public Builder setBatchSync(Boolean value) { return set("batchSync", value); }
        public Builder setForegroundService(Boolean value) { return set("foregroundService", value); }
        public Builder setLogLevel(Integer value) { return set("logLevel", value); }
        public Builder setNotification(TSNotification value) { return set("notification", value); }
        public Builder setPersist(Boolean value) { return set("persist", value); }
        public Builder setScheduleUseAlarmManager(Boolean value) { return set("scheduleUseAlarmManager", value); }
        public Builder setStartOnBoot(Boolean value) { return set("startOnBoot", value); }
        public Builder setStopOnTerminate(Boolean value) { return set("stopOnTerminate", value); }
        public Builder setStopOnStationary(Boolean value) { return set("stopOnStationary", value); }
        public Builder setStopTimeout(Long value) { return set("stopTimeout", value); }
        public Builder setMotionTriggerDelay(Long value) { return set("motionTriggerDelay", value); }
        public Builder setDisableMotionActivityUpdates(Boolean value) { return set("disableMotionActivityUpdates", value); }
        public Builder setDisableStopDetection(Boolean value) { return set("disableStopDetection", value); }
        public Builder setSchedule(List<String> value) { return set("schedule", value); }
        public Builder setUrl(String value) { return set("url", value); }

        public Builder setHeader(String name, String value) {
            headers.put(name, value);
            return set("headers", headers);
        }

        public void commit() {
            synchronized (TSConfig.this) {
                values.putAll(staged);
            }
        }
    }
}

// Stand-in for the background-location SDK's com.dorbefen.locationmanager.geofence.TSGeofence (the commercial
// TSLocationManager, not served).
package com.dorbefen.locationmanager.geofence;

import org.json.JSONObject;

public class TSGeofence {
    private String identifier;
    private double latitude;
    private double longitude;
    private float radius;
    private boolean notifyOnEntry;
    private boolean notifyOnExit;
    private boolean notifyOnDwell;
    private int loiteringDelay;
    private JSONObject extras;

    public static class Exception extends java.lang.Exception {
        public Exception(String message) {
            super(message);
        }
    }

    public static class Builder {
        private final TSGeofence geofence = new TSGeofence();

        public Builder setIdentifier(String identifier) { geofence.identifier = identifier; return this; }
        public Builder setLatitude(double latitude) { geofence.latitude = latitude; return this; }
        public Builder setLongitude(double longitude) { geofence.longitude = longitude; return this; }
        public Builder setRadius(float radius) { geofence.radius = radius; return this; }
        public Builder setNotifyOnEntry(boolean notifyOnEntry) { geofence.notifyOnEntry = notifyOnEntry; return this; }
        public Builder setNotifyOnExit(boolean notifyOnExit) { geofence.notifyOnExit = notifyOnExit; return this; }
        public Builder setNotifyOnDwell(boolean notifyOnDwell) { geofence.notifyOnDwell = notifyOnDwell; return this; }
        public Builder setLoiteringDelay(int loiteringDelay) { geofence.loiteringDelay = loiteringDelay; return this; }
        public Builder setExtras(JSONObject extras) { geofence.extras = extras; return this; }

        public TSGeofence build() throws TSGeofence.Exception {
            if (geofence.identifier == null) {
                throw new TSGeofence.Exception("identifier is required");
            }
            return geofence;
        }
    }
}

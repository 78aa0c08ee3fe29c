// Stand-in for the background-location SDK's com.dorbefen.locationmanager.event.SettingsFailureEvent
// (the commercial TSLocationManager, not served): posted on EventBus when the settings' licence check fails.
package com.dorbefen.locationmanager.event;

public class SettingsFailureEvent {
    public final String status;
    public final String text;

    public SettingsFailureEvent(String status, String text) {
        this.status = status;
        this.text = text;
    }
}

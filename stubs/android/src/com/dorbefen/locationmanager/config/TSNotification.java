// Stand-in for the background-location SDK's com.dorbefen.locationmanager.config.TSNotification (the commercial
// TSLocationManager, not served): the foreground-service notification's settings.
package com.dorbefen.locationmanager.config;

public class TSNotification {
    private String text;
    private String channelName;
    private String smallIcon;
    private String largeIcon;

    public void setText(String text) {
        this.text = text;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setSmallIcon(String smallIcon) {
        this.smallIcon = smallIcon;
    }

    public void setLargeIcon(String largeIcon) {
        this.largeIcon = largeIcon;
    }
}

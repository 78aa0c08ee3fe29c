// Stand-in for the background-location SDK's com.dorbefen.locationmanager.config.SettingEntry (the commercial
// TSLocationManager, not served): one setting ConfigManager reads, parses and stores. Types as ConfigManager
// reads them: 0 String, 1 Integer, 2 Float, 3 Boolean, 4 Long, 5 JSONObject, 6 JSONArray.
package com.dorbefen.locationmanager.config;

public class SettingEntry {
    public String key;
    public int type;
    public Object defaultValue;
    public Object limit;
    public String setter;
    public boolean skip;
    public boolean keepExisting;
}

/*
 * Static facade over the shared-preferences store in PrefsStore: each setter writes one fixed key
 * and each getter reads it back with a hard-coded default. The main entry point is saveSchedule.
 * It walks an array of remote name/value settings, parses each value and routes it to the matching
 * setter. It also collects the three schedule fields into a map and hands that map to
 * ScheduleManager only after the whole array has been processed. Some settings also act on the App
 * singleton, for example stopping the location service or requesting GPS updates, so processing
 * them has effects beyond storage.
 */
package dg;

import android.content.Context;
import android.util.Log;

import app.network.ScheduleManager;
import app.settings.remote.Setting;
import app.settings.remote.SettingEntry;
import app.util3.LogUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

import aldalia.com.aldalia.App;

/**
 * The type App settings.
 */
@SuppressWarnings("CyclicClassDependency")
public class AppSettings extends PrefsStore {
    /**
     * Log tag passed to every LogUtils and Log call in this class.
     */
    private static final String TAG = "dg.j";

    /**
     * Set geolocation method.
     *
     * @param geolocationMethod the geolocation method
     */
    public static void setGeolocationMethod(String geolocationMethod) {
        int geolocationMethodIntValue;
        // Maps the method name to a stored code: "gps" gives 0, "network" 1, "all" 2, and "fused"
        // or any other string 3; a null argument throws NullPointerException from the string
        // switch.
        switch (geolocationMethod) {
            case "all":
                geolocationMethodIntValue = 2;
                break;
            case "gps":
                geolocationMethodIntValue = 0;
                break;
            case "network":
                geolocationMethodIntValue = 1;
                break;
            case "fused":
            default:
                geolocationMethodIntValue = 3;
                break;
        }
        AppSettings.putInt("geolocation_method", geolocationMethodIntValue);
    }

    /**
     * Sets period messages.
     *
     * @param funkMillis the funk millis
     */
    public static void setPeriodMessages(int funkMillis) {
        // The stored number is scaled by 1000 on read in getPeriodMessagesMillis, so storing 30
        // yields 30000 there.
        putInt("period_messages", funkMillis);
    }

    /**
     * Sets period updates.
     *
     * @param sendingPositionInterval the sending position interval
     */
    public static void setPeriodUpdates(int sendingPositionInterval) {
        // saveSchedule passes the remote "period_data" setting here, and it is stored under the
        // different key period_updates.
        putInt("period_updates", sendingPositionInterval);
    }

    /**
     * Sets service timeout transition soft.
     *
     * @param seconds the seconds
     */
    public static void setServiceTimeoutTransitionSoft(int seconds) {
        // Read back by getServiceTimeoutTransitionSoft, which defaults to 1 when nothing was
        // stored.
        AppSettings.putInt("service_timeout_transitionsoft", seconds);
    }

    /**
     * Sets port.
     *
     * @param port the port
     */
    public static void setPort(int port) {
        // saveSchedule calls this only with a nonzero parsed value.
        AppSettings.putInt("port", port);
    }

    /**
     * Sets ip address.
     *
     * @param ip the ip
     */
    public static void setIpAddress(String ip) {
        AppSettings.putString("ip_address", ip);
    }

    /**
     * Sets dns name.
     *
     * @param dnsName the dns name
     */
    public static void setDnsName(String dnsName) {
        AppSettings.putString("dns_name", dnsName);
    }

    /**
     * Sets main settings.
     *
     * @param settings the settings
     */
    public static void setMainSettings(Set<String> settings) {
        // Goes through PrefsStore.putStringSet, which writes asynchronously via apply.
        putStringSet("main_settings", settings);
    }

    /**
     * Sets angle.
     *
     * @param angle the angle
     */
    public static void setAngle(int angle) {
        AppSettings.putInt("angle", angle);
    }


    /**
     * Sets log size.
     *
     * @param logSize the log size
     */
    public static void setLogSize(long logSize) {
        // saveSchedule passes the remote value already multiplied by 1000000; putLong commits
        // synchronously.
        AppSettings.putLong("log_size", logSize);
    }

    /**
     * Sets log files number.
     *
     * @param logFilesNumber the log files number
     */
    public static void setLogFilesNumber(int logFilesNumber) {
        AppSettings.putInt("log_files_number", logFilesNumber);
    }

    /**
     * Sets schedule.
     *
     * @param schedule the schedule
     */
    public static void setSchedule(String schedule) {
        // Uses a key separate from the schedule fields that saveSchedule hands to ScheduleManager;
        // getSchedule reads it back with an empty-string default.
        putString("KEY_SCHEDULE", schedule);
    }

    /**
     * Sets imei.
     *
     * @param imei the imei
     */
    public static void setImei(String imei) {
        putString("KEY_IMEI", imei);
    }

    /**
     * Sets log level.
     *
     * @param logLevel the log level
     */
    public static void setLogLevel(int logLevel) {
        AppSettings.putInt("log_level", logLevel);
    }

    /**
     * Only the exact string "true" enables logging; any other non-null value, including "TRUE",
     * stores false, and null throws NullPointerException.
     */
    private static void setLogEnabled(String value) {
        if (value.equals("true")) {
            AppSettings.putBoolean("IS_LOG_ENABLED", true);
        } else {
            AppSettings.putBoolean("IS_LOG_ENABLED", false);
        }
    }

    /**
     * When the value is exactly "true", the flag is stored as true and the App's location service
     * is stopped; any other value stores false without touching the service.
     */
    private static void setServiceSwitch(String value) {
        if (value.equals("true")) {
            AppSettings.putBoolean("service_switch_enabled", true);
            App.getInstance().stopLocationService();
        } else {
            AppSettings.putBoolean("service_switch_enabled", false);
        }
        if (value.equals("false")) {
            AppSettings.putBoolean("service_switch_enabled", false);
        }
    }

    /**
     * Saves the given settings and the schedule they contain.
     *
     * @param settings the settings
     */
    public static void saveSchedule(Setting[] settings) {
        LogUtils.INSTANCE.logVerbose(TAG, "saveSchedule processSettings");
        // Holds only schedule_time_from, schedule_time_to and schedule_day, so they are applied
        // together once after the loop rather than one by one.
        HashMap<String, String> schedule = new HashMap<>();
        for (Setting aSetting : settings) {
            LogUtils.INSTANCE.logVerbose(TAG, "saveSchedule for " + aSetting.toString());
            // Setting names with no matching case are skipped silently.
            switch (aSetting.getSettingName()) {
                case "port":
                    // 0 doubles as the parse-failure marker, so a port of 0 is never stored and an
                    // unparsable value leaves the previous port in place.
                    int port = 0;
                    try {
                        port = Integer.valueOf(aSetting.getSettingValue());
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "Error parsing service port: \"" + aSetting.getSettingValue() + "\"");
                    }
                    if (port != 0) {
                        setPort(port);
                    }
                    break;
                case "ip_address":
                    setIpAddress(aSetting.getSettingValue());
                    break;
                case "dns_name":
                    setDnsName(aSetting.getSettingValue());
                    break;
                case "log_size":
                    int logSize = 0;
                    try {
                        logSize = Integer.valueOf((aSetting.getSettingValue()));
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "Error parsing logfile size: \"" + aSetting.getSettingValue() + "\"");
                    }
                    if (logSize != 0) {
                        // The long multiplier keeps the arithmetic in long, so "5" stores 5000000
                        // without int overflow for large inputs.
                        setLogSize(logSize * 1000000L);
                    }
                    break;
                case "log_files_number":
                    int files_number = 0;
                    try {
                        files_number = Integer.valueOf((aSetting.getSettingValue()));
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "Error parsing logfiles count: \"" + aSetting.getSettingValue() + "\"");
                    }
                    if (files_number != 0) {
                        setLogFilesNumber(files_number);
                    }
                    break;
                case "tv_polling_interval":
                    // Remote seconds become milliseconds, so "60" gives 60000. There is no
                    // try/catch here, so a non-numeric value throws NumberFormatException out of
                    // saveSchedule and later settings in the array are not processed. The write is
                    // skipped when the value equals the stored one, whose default is 300000.
                    long newPollingPeriod = Long.valueOf(aSetting.getSettingValue()) * 1000;
                    if (newPollingPeriod != AppSettings.getPollingPeriod()) {
                        AppSettings.setPollingPeriod(newPollingPeriod);
                    }
                    break;
                case "schedule_time_from":
                    schedule.put("schedule_time_from", aSetting.getSettingValue());
                    break;
                case "schedule_time_to":
                // The second label, written with a Unicode escape, is a different string from the
                // first but is stored under the same schedule_time_to key.
                case "schedule_time_t\u043e":
                    LogUtils.INSTANCE.logVerbose(TAG, "saveSchedule case SETTING_SERVICE_SCHEDULE_TO");
                    schedule.put("schedule_time_to", aSetting.getSettingValue());
                    break;
                case "schedule_day":
                    schedule.put("schedule_day", aSetting.getSettingValue());
                    break;
                case "geolocation_method":
                    AppSettings.setGeolocationMethod(aSetting.getSettingValue());
                    break;
                case "period_messages":
                    int period = 0;
                    try {
                        period = Integer.valueOf((aSetting.getSettingValue()));
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "Error parsing messages period: \"" + aSetting.getSettingValue() + "\"");
                    }
                    if (period != 0) {
                        AppSettings.setPeriodMessages(period);
                    }
                    break;
                case "period_data":
                    // -1 is the failure marker here, so unlike port or angle, a value of 0 is
                    // stored.
                    int distance = -1;
                    try {
                        distance = Integer.valueOf((aSetting.getSettingValue()));
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "Error parsing messages period: \"" + aSetting.getSettingValue() + "\"");
                    }
                    if (distance != -1) {
                        AppSettings.setPeriodUpdates(distance);
                    }
                    break;
                case "service_timeout_transitionsoft":
                    // A parse failure leaves 1, and both the write and the GPS update request
                    // happen every time this case is reached.
                    int to = 1;
                    try {
                        to = Integer.valueOf((aSetting.getSettingValue()));
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "Error parsing service timeout: \"" + aSetting.getSettingValue() + "\"");
                    }
                    AppSettings.setServiceTimeoutTransitionSoft(to);
                    App.getInstance().requestGpsUpdates();
                    break;
                case "log_level":
                    // A non-numeric value throws here and stops processing of the rest of the
                    // array.
                    AppSettings.setLogLevel(Integer.valueOf((aSetting.getSettingValue())));
                    break;
                case "log_enabled":
                    AppSettings.setLogEnabled(aSetting.getSettingValue());
                    break;
                case "service_on_off":
                    AppSettings.setServiceSwitch(aSetting.getSettingValue());
                    break;
                case "angle":
                    int angle = 0;
                    try {
                        angle = Integer.valueOf((aSetting.getSettingValue()));
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "Error parsing angle: \"" + aSetting.getSettingValue() + "\"");
                    }
                    if (angle != 0) {
                        setAngle(angle);
                    }
                    break;
                case "tv_pause_enabled":
                    // Boolean.valueOf treats only a case-insensitive "true" as true; anything
                    // else, null included, gives false.
                    setPauseEnabled(Boolean.valueOf(aSetting.getSettingValue()));
                    break;
                case "tv_read_enabled":
                    setConfirmEnabled(Boolean.valueOf(aSetting.getSettingValue()));
                    break;
                case "location_freeze_reboot":
                    setLocationFreezeReboot(Boolean.valueOf(aSetting.getSettingValue()));
                    break;
                case "location_freeze_threshold":
                    // A parse failure still writes -1 instead of keeping the previous threshold.
                    int locationFreezeThreshold = -1;
                    try {
                        locationFreezeThreshold = Integer.valueOf((aSetting.getSettingValue()));
                    } catch (NumberFormatException e) {
                        Log.e(TAG, "Error parsing messages period: \"" + aSetting.getSettingValue() + "\"");
                    }
                    AppSettings.setLocationFreezeThreshold(locationFreezeThreshold);
                    break;
            }
        }
        LogUtils.INSTANCE.logVerbose(TAG, "saveSchedule schedule is empty" + schedule.isEmpty());
        // The schedule is applied, and the location permission requested, only when at least one
        // schedule field arrived in this batch.
        if (!schedule.isEmpty()) {
            ScheduleManager.INSTANCE.applySchedule(schedule);
            App.getInstance().requestLocationPermission();
        }
    }

    /**
     * Acts only on the sending_data_preference entry and ignores other names; a non-numeric value
     * throws NumberFormatException from parseInt.
     */
    public static void applySendingData(SettingEntry[] settings) {
        for (SettingEntry aSetting : settings) {
            switch (aSetting.getSettingName()) {
                case "sending_data_preference":
                    AppSettings.setSendingDataPreference(Integer.parseInt(aSetting.getSettingValue()));
                    break;
            }
        }
    }

    /**
     * Writes an int under a key the caller chooses; getIntByKey reads it back with default 0.
     */
    public static void setIntByKey(int value, String valueKey) {
        AppSettings.putInt(valueKey, value);
    }

    public static void setRequiredMainSettingsVersion(int mainSettignsVersion) {
        AppSettings.putInt("required_main_settings_version", mainSettignsVersion);
    }

    private static void setPauseEnabled(boolean value) {
        AppSettings.putBoolean("pause_enabled", value);
    }

    private static void setConfirmEnabled(boolean value) {
        AppSettings.putBoolean("confirm_enabled", value);
    }

    private static void setPollingPeriod(long pollingPeriod) {
        AppSettings.putLong("polling_period", pollingPeriod);
    }

    private static void setLocationFreezeReboot(boolean value) {
        AppSettings.putBoolean("location_freeze_reboot_enabled", value);
    }

    /**
     * Gets schedule.
     *
     * @return the schedule
     */
    public static String getSchedule() {
        return getString("KEY_SCHEDULE", "");
    }

    /**
     * Gets service timeout transition soft.
     *
     * @return the service timeout transition soft
     */
    public static long getServiceTimeoutTransitionSoft() {
        return AppSettings.getInt("service_timeout_transitionsoft", 1);
    }

    /**
     * Gets period messages millis.
     *
     * @return the period messages millis
     */
    public static long getPeriodMessagesMillis() {
        // Stored value times 1000; with nothing stored, the default 30 gives 30000.
        return AppSettings.getInt("period_messages", 30) * 1000;
    }

    /**
     * Gets polling period.
     *
     * @return the polling period
     */
    public static long getPollingPeriod() {
        // The default 300000 equals a tv_polling_interval of 300 after saveSchedule multiplies it
        // by 1000.
        return AppSettings.getLong("polling_period", 300000);
    }

    /**
     * Gets gis token.
     *
     * @return the gis token
     */
    public static String getGisToken() {
        return getString("gis_token", "");
    }

    /**
     * Gets access token.
     *
     * @return the access token
     */
    public static String getAccessToken() {
        // Reads from a separately named private preferences file rather than the default store
        // behind PrefsStore, so values written through PrefsStore never appear here.
        return App.getInstance().getSharedPreferences("aldalia.com.aldalia.data.data.prefs", Context.MODE_PRIVATE).
                getString("access_token", "");
    }

    /**
     * Sets gis token.
     *
     * @param gisToken the gis token
     */
    public static void setGisToken(String gisToken) {
        putString("gis_token", gisToken);
    }

    /**
     * Gets log size.
     *
     * @return the log size
     */
    public static long getLogSize() {
        return AppSettings.getLong("log_size", 1000000);
    }

    /**
     * Gets saved log size.
     *
     * @return the saved log size
     */
    public static long getSavedLogSize() {
        // Falls back to the current log size, which itself defaults to 1000000, when no saved size
        // has been written.
        return AppSettings.getLong("saved_log_size", getLogSize());
    }

    /**
     * Sets saved log size.
     *
     * @param savedLogSize the saved log size
     */
    public static void setSavedLogSize(long savedLogSize) {
        AppSettings.putLong("saved_log_size", savedLogSize);
    }

    /**
     * Gets saved log files number.
     *
     * @return the saved log files number
     */
    public static int getSavedLogFilesNumber() {
        // Falls back to getLogFilesNumber, and so to 10, when no saved count exists.
        return AppSettings.getInt("saved_log_files_number", getLogFilesNumber());
    }

    /**
     * Sets saved log files number.
     *
     * @param savedLogFilesNumber the saved log files number
     */
    public static void setSavedLogFilesNumber(int savedLogFilesNumber) {
        AppSettings.putInt("saved_log_files_number", savedLogFilesNumber);
    }

    /**
     * Gets log files number.
     *
     * @return the log files number
     */
    public static int getLogFilesNumber() {
        return AppSettings.getInt("log_files_number", 10);
    }

    /**
     * Gets main settings.
     *
     * @return the main settings
     */
    public static Set<String> getMainSettings() {
        // Returns an empty immutable set when nothing is stored.
        return getStringSet("main_settings", Collections.<String>emptySet());
    }

    public static int getRequiredMainSettingsVersion() {
        return AppSettings.getInt("required_main_settings_version", 0);
    }

    public static int getIntByKey(String key) {
        return AppSettings.getInt(key, 0);
    }

    /**
     * Sets saved log index.
     *
     * @param savedLogIndex the saved log index
     */
    public static void setSavedLogIndex(int savedLogIndex) {
        AppSettings.putInt("saved_log_index", savedLogIndex);
    }

    /**
     * Sets saved state log index.
     *
     * @param savedStateLogIndex the saved state log index
     */
    public static void setSavedStateLogIndex(int savedStateLogIndex) {
        AppSettings.putInt("saved_state_log_index", savedStateLogIndex);
    }

    public static void setSendingDataPreference(int sendingDataPreference) {
        putInt("sending_data_preference",sendingDataPreference);
    }

    public static void setLocationFreezeThreshold(int locationFreezeThreshold) {
        putInt("location_freeze_threshold",locationFreezeThreshold);
    }

    public static void clearAll() {
        // Removes every key in the default store via apply, but leaves the separate file read by
        // getAccessToken untouched.
        clear();
    }

    public static int getSavedLogIndex() {
        // Starts at 1 when no index has been saved; the state log index below follows the same
        // rule.
        return AppSettings.getInt("saved_log_index", 1);
    }

    public static int getSavedStateLogIndex() {
        return AppSettings.getInt("saved_state_log_index", 1);
    }

    public static int getSendingDataPreference() {
        return AppSettings.getInt("sending_data_preference", 0);
    }

    /**
     * Public static delegate that hides PrefsStore.putInt; the write is applied asynchronously.
     */
    public static void putInt(String key, int value) {
        PrefsStore.putInt(key, value);
    }

    /**
     * Delegates to PrefsStore.putString, which commits synchronously on the calling thread.
     */
    public static void putString(String key, String value) {
        PrefsStore.putString(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return PrefsStore.getString(key, defaultValue);
    }

}

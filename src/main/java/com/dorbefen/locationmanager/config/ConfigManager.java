/*
 * Keeps the location manager's settings in public static fields mirrored in SharedPreferences,
 * driven by the `entries` list of SettingEntry descriptors (key, type code, default, optional
 * lower limit, optional setter name, skip and keepExisting flags). loadFromJson parses each entry
 * present in a JSON config, raises it to the entry's limit, passes it through a setter found by
 * reflection, stores the result in the field whose name equals the key, and persists the parsed
 * value. loadDefaults does the same with defaults, while readSetting and buildSettingsJson read
 * stored values back for logging. A license check compares a digest built from the package name
 * with a manifest meta-data key and posts a SettingsFailureEvent on mismatch. `prefs` and
 * `entries` are shared state that must be populated before any of these run.
 */
package com.dorbefen.locationmanager.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.dorbefen.locationmanager.event.SettingsFailureEvent;
import com.dorbefen.locationmanager.logger.TSLog;
import com.dorbefen.locationmanager.service.LocationServiceController;
import com.dorbefen.tslocationmanager.Application;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigManager {

    /**
     * Backing store for every read and write here; each write goes through Editor.apply, which
     * updates memory at once and writes to disk asynchronously.
     */
    private static SharedPreferences prefs;

    public static final long zeroMillis = 0L;
    public static final int defaultState = 1;
    public static final int unsetPriority = -1;
    public static final int unsetLimit = -1;
    public static final int unsetId = -1;
    public static final boolean defaultAlarm = false;
    public static final int defaultBatchSize = 5;
    public static final boolean defaultBoot = false;
    public static final boolean defaultCache = false;
    public static final int defaultRetries = 3;
    public static final String appName = Application.m("");
    public static final String appPackage = Application.m("");
    public static final String appVersion = Application.m("");
    public static final String appSecret = Application.m("");
    public static final int batteryThreshold = 75;
    public static final int defaultBuffer          = 25;
    public static final boolean defaultDebug       = false;
    public static final int defaultMode            = 0;
    public static final int defaultType            = 0;
    public static final boolean defaultSync        = true;
    public static final boolean defaultEnabled     = true;
    public static final boolean defaultActive      = true;
    public static final boolean defaultForeground  = false;
    public static final boolean defaultTracking    = false;
    public static final boolean defaultSkip        = false;
    public static final boolean defaultHeadless    = false;
    public static final long timeoutMillis         = 10000L;
    public static final long intervalMillis        = 1000L;
    public static final long maxWaitMillis         = 10000L;
    public static final long fastestIntervalMillis = 1000L;
    public static final long sampleCount           = 5L;
    public static final float accuracyLimit        = 100.0f;
    public static final Float defaultSpeedFactor   = 100f;
    public static final String emptyA              = "";
    public static final String emptyB              = "";
    public static final String licenseHash         = Application.m("");
    public static final String emptyC              = "";
    public static final String emptyD              = "";
    public static final String secretHash          = Application.m("");
    private static final String privateKey         = Application.m("");
    public static final String signatureA          = Application.m("");
    public static final String emptyE              = "";
    public static final String emptyF              = "";
    public static final String signatureB          = Application.m("");
    /**
     * Iterated in list order by buildSettingsJson, loadFromJson and loadDefaults; each key must
     * equal the name of a static field here for setFieldValue to store the value.
     */
    public static ArrayList<SettingEntry> entries  = new ArrayList<>();
    /**
     * Keys found in the config most recently given to loadFromJson, cleared at the start of each
     * load and queried by containsKey.
     */
    public static ArrayList<String> changedKeys    = new ArrayList<>();
    /**
     * Read by isMoving; changed only through setStopped.
     */
    private static boolean stopped                  = false;
    /**
     * Set by setInitializedFlag once verifyLicense has obtained a MessageDigest, even if the later
     * comparison fails.
     */
    private static boolean initialized              = false;
    private static boolean hasLicense               = false;
    private static boolean checked                  = false;
    /**
     * Set by readLicenseKey only when the manifest meta-data actually holds a key string.
     */
    private static boolean foundKey                 = false;
    /**
     * Cached by verifyLicense from isDebuggable; logSettingsFailure uses it to replace the status
     * and text it reports.
     */
    private static boolean debuggable               = false;
    private static boolean loaded                   = false;

    public static final Float defaultSpeed = 10.0f;
    public static final Integer defaultAge = 60;
    public static final Float defaultScale = 1.0f;
    public static final Integer defaultStop = 25;
    public static final Boolean defaultFlag = Boolean.FALSE;
    public static final Integer defaultCount = 0;
    public static final Integer defaultInterval = 60000;
    public static final Integer defaultLimit = defaultCount;
    public static final String nullDefault = null;

    // Top-level settings
    public static String trackingId;
    public static String licenseKey;
    public static String orgToken;
    public static String deviceToken;
    public static String organizationName;
    public static String accountId;
    public static String deviceId;
    public static String hostName;
    public static String syncUrl;
    public static String apiKey;
    public static String notificationTitle;
    public static String notificationText;
    public static String userAgent;
    public static String overrideUserAgent;
    public static String logTag;
    public static Integer logLevel;
    public static Boolean logFlag;
    /**
     * getLogLevel returns this field rather than logLevel, so after a load TSLog receives this
     * value; it changes only if an entry's key names this field.
     */
    public static Integer logLevelDefault = 5;
    public static Integer maxHistory;
    /**
     * Returned by getMaxHistory and handed to TSLog after each load, independent of the maxHistory
     * field.
     */
    public static Integer maxHistoryDefault = 3;
    public static Integer priority;
    public static ArrayList<Integer> pendingIds;
    public static Boolean startOnBootFlag;
    public static Boolean cacheFlag;
    public static Boolean heartbeatFlag;
    public static Boolean debugFlag;
    public static Boolean syncFlag;
    public static Integer syncInterval;
    public static Integer retryCount;
    public static Boolean headlessFlag;
    public static Boolean fastestFlag;
    public static Integer syncThreshold;
    public static Boolean autoSyncFlag;
    public static Boolean batchFlag;
    public static Integer retryTimeout;
    public static Boolean enabledFlag;
    public static Boolean activityFlag;
    public static Integer timeoutCount;
    public static Boolean motionFlag;
    public static Integer desiredAccuracy;
    public static Integer distanceFilter;
    public static Boolean geofenceFlag;
    public static Boolean stationaryFlag;
    public static Boolean foregroundFlag;
    public static Integer stopTimeout;
    public static Boolean debug = defaultFlag;
    public static Boolean loggingEnabled;
    public static JSONObject extrasJson;
    public static JSONObject configJson;
    public static JSONArray trackingHeaders;
    public static JSONObject headersJson;
    public static Long lastUpdate;
    public static Integer retryLimit;
    public static Long startedTime;
    public static Boolean speedFlag;
    public static Boolean motionActive;
    public static Float speedValue;
    public static Long maxAge;
    public static Long lastSeenTime;
    public static Float speedFactor;
    public static Float scaleFactor;
    public static Long startTime;
    public static Long stopTime;
    public static Boolean oreoFlag;
    public static Float savedSpeedFactor;
    public static Integer lastSettingValue;
    public static Boolean oreoSupported;

    // Entry types: 0 String, 1 Integer, 2 Float, 3 Boolean, 4 Long, 5 JSONObject, 6 JSONArray.

    private static void noOp() {}

    /**
     * Called from verifyLicense as soon as a digest instance exists.
     */
    private static void setInitializedFlag() {
        initialized = true;
    }

    /**
     * True once loadFromJson has completed, even if some entries in that config failed to parse.
     */
    public static boolean isLoaded() {
        return loaded;
    }

    /**
     * Sets the cached flag to true on API level 26 or later and otherwise returns whatever it
     * already holds.
     */
    private static boolean isOreoSupported(){
        if (Build.VERSION.SDK_INT >= 26){
            oreoSupported = true;
        }
        return oreoSupported;
    }

    /**
     * Only keys already present in prefs are emitted, so entries never written are left out. Float
     * values go through their string form, so 0.1f is emitted as 0.1 rather than
     * 0.10000000149011612. A non-finite value such as NaN makes put throw JSONException; that key
     * is logged and skipped while the loop continues.
     */
    private static JSONObject buildSettingsJson() {
        JSONObject settings = new JSONObject();
        for (int i=0, len=entries.size(); i<len; i++) {
            SettingEntry entry = entries.get(i);
            if (prefs.contains(entry.key)) {
                Object value = readSetting(entry);
                if (entry.type == 2) {
                    value = Double.valueOf(value.toString());
                }
                try {
                    settings.put(entry.key, value);
                } catch (JSONException e) {
                    e.printStackTrace();
                    TSLog.logger.error(TSLog.error(Application.m("") + entry.key + Application.m("")), e);
                }
            }
        }
        return settings;
    }

    private static void dumpSettingsLog() {
        // Pre-sized for a settings dump; StringBuffer grows if the JSON is longer.
        StringBuffer sb = new StringBuffer(4096);
        sb.append(TSLog.header(Application.m("")));

        try {
            // Indents two spaces per level; if toString throws, only the header and trailer are
            // logged.
            sb.append(buildSettingsJson().toString(2));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        sb.append(Application.m(""));
        TSLog.logger.info(sb.toString());
    }

    /**
     * Returns the stored value for the entry's type code, or the entry default when the key is
     * absent. A stored value of a different type, or a default of the wrong boxed type, raises
     * ClassCastException and yields entry.defaultValue instead. Unknown type codes return null.
     */
    private static Object readSetting(SettingEntry entry) {
        Object result = null;
        try {
            switch (entry.type) {
                case 0:
                    // A null default is passed through as null rather than stringified.
                    result = prefs.getString(entry.key, (entry.defaultValue != null) ? entry.defaultValue.toString() : null);
                    break;
                case 1:
                    // The default is unboxed, so a null default on a numeric or boolean entry
                    // throws NullPointerException, which the ClassCastException handler does not
                    // catch.
                    result = prefs.getInt(entry.key, (Integer) entry.defaultValue);
                    break;
                case 2:
                    result = prefs.getFloat(entry.key, (Float) entry.defaultValue);
                    break;
                case 3:
                    result = prefs.getBoolean(entry.key, (Boolean) entry.defaultValue);
                    break;
                case 4:
                    result = prefs.getLong(entry.key, (Long) entry.defaultValue);
                    break;
                case 5:
                    try {
                        // JSON entries are stored as text, so the default's toString is the
                        // fallback text, and stored text that does not parse becomes an empty
                        // JSONObject.
                        result = new JSONObject(prefs.getString(entry.key, entry.defaultValue.toString()));
                    } catch (JSONException e) {
                        TSLog.logger.error(TSLog.error(Application.m("") + entry.key));
                        result = new JSONObject();
                        e.printStackTrace();
                    }
                    break;
                case 6:
                    try {
                        result = new JSONArray(prefs.getString(entry.key, entry.defaultValue.toString()));
                    } catch (JSONException e) {
                        TSLog.logger.error(TSLog.error(Application.m("") + entry.key));
                        result = new JSONArray();
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (ClassCastException e) {
            TSLog.logger.warn(TSLog.warn(Application.m("") + entry.key + Application.m("")));
            result = entry.defaultValue;
        }
        return result;
    }

    /**
     * Mirrors readSetting: JSON types are stored as their toString text so readSetting can parse
     * them back. The value must already be the boxed type for the code; for example an Integer for
     * type 1, otherwise the cast throws ClassCastException. Unknown codes write nothing.
     */
    private static void writeSetting(Object value, SettingEntry entry, SharedPreferences.Editor editor) {
        switch(entry.type) {
            case 0:
                editor.putString(entry.key, (value != null) ? value.toString() : null);
                break;
            case 1:
                editor.putInt(entry.key, (Integer) value);
                break;
            case 2:
                editor.putFloat(entry.key, (Float) value);
                break;
            case 3:
                editor.putBoolean(entry.key, (Boolean) value);
                break;
            case 4:
                editor.putLong(entry.key, (Long) value);
                break;
            case 5:
            case 6:
                editor.putString(entry.key, value.toString());
                break;
        }
    }

    /**
     * config.get throws JSONException for a missing key, but loadFromJson checks has() first.
     * JSONObject.NULL reports equals(null) as true, so an explicit JSON null maps to the entry
     * default. Types 0, 5 and 6 are returned as the raw parsed object.
     */
    private static Object parseSettingValue(JSONObject config, SettingEntry entry) throws JSONException {
        Object result = config.get(entry.key);
        if (result.equals(null)) {
            return entry.defaultValue;
        }
        try {
            switch (entry.type) {
                case 3:
                    result = config.getBoolean(entry.key);
                    break;
                case 2:
                    // The double is narrowed, so values beyond float range become infinite.
                    result = (float) config.getDouble(entry.key);
                    break;
                case 1:
                    // getInt coerces numbers and numeric strings, so 12.7 and "12" both give 12;
                    // text that cannot be coerced throws JSONException, which propagates to
                    // loadFromJson.
                    result = config.getInt(entry.key);
                    break;
                case 4:
                    result = config.getLong(entry.key);
                    break;
            }
        } catch (NumberFormatException e) {
            TSLog.logger.warn(TSLog.warn(Application.m("") + entry.key + Application.m("") + result  + Application.m("") + entry.defaultValue + Application.m("")));
            result = entry.defaultValue;
            return result;
        }

        // The limit is a minimum: with limit 10, a parsed 3 is raised to 10 and a warning is
        // logged, while 15 is kept. The casts assume the limit uses the same boxed type as the
        // entry.
        Object limitValue = null;
        if (entry.limit == null) {
            return result;
        }
        switch (entry.type) {
            case 2:
                if ((Float) result < (Float) entry.limit) {
                    limitValue = entry.limit;
                }
                break;
            case 1:
                if ((Integer) result < (Integer) entry.limit) {
                    limitValue = entry.limit;
                }
                break;
            case 4:
                if ((Long) result < (Long) entry.limit) {
                    limitValue = entry.limit;
                }
                break;
        }

        if (limitValue != null) {
            TSLog.logger.warn(TSLog.warn(Application.m("") + entry.key + Application.m("") + result + Application.m("") + limitValue));
            result = limitValue;
        }

        return result;
    }

    // Passes the value (or the entry's default) through the entry's named setter, looked up by reflection.
    private static Object invokeSetter(Object value, SettingEntry entry) {

        // A null value is replaced by the default before the setter sees it, and with no setter
        // named that is the result.
        Object result = (value != null) ? value : entry.defaultValue;
        if (entry.setter == null) {
            return result;
        }

        Method setter = null;
        try {
            switch (entry.type) {
                case 0:
                    // getMethod finds only public methods, and the parameter must be the boxed
                    // type, such as Integer rather than int.
                    setter = ConfigManager.class.getMethod(entry.setter, String.class);
                    break;
                case 1:
                    setter = ConfigManager.class.getMethod(entry.setter, Integer.class);
                    break;
                case 2:
                    setter = ConfigManager.class.getMethod(entry.setter, Float.class);
                    break;
                case 4:
                    setter = ConfigManager.class.getMethod(entry.setter, Long.class);
                    break;
            }
            // Type codes without a case (3, 5 and 6) leave setter null, so the entry default is
            // returned instead of the parsed value.
            if (setter != null) {
                // The receiver argument is ignored for a static method. The setter's return value
                // is what setFieldValue stores, so a void setter makes the field null.
                return setter.invoke(ConfigManager.class, result);
            } else {
                return entry.defaultValue;
            }
        } catch (NoSuchMethodException e) {
            TSLog.logger.error(TSLog.error(e.getMessage()));
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            TSLog.logger.error(TSLog.error(e.getMessage()));
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            TSLog.logger.error(TSLog.error(e.getMessage()));
            e.printStackTrace();
        }

        // Lookup or invocation failures end here, and the null is then stored into the field by
        // setFieldValue.
        return null;
    }

    // Stores the value in the static field whose name is the entry's key.
    private static void setFieldValue(Object value, SettingEntry entry) {
        try {
            // getDeclaredField sees fields of any visibility; the receiver passed to set is
            // ignored for a static field.
            Field f = ConfigManager.class.getDeclaredField(entry.key);
            // A key naming a final field fails with IllegalAccessException and is only logged; a
            // value of a different type throws IllegalArgumentException, which is not caught here.
            f.set(f, value);
        } catch (NoSuchFieldException e) {
            TSLog.logger.error(TSLog.error(Application.m("") + entry.key));
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            TSLog.logger.error(TSLog.error(Application.m("") + entry.key));
            e.printStackTrace();
        }
    }

    private static boolean checkLicense(Context context) {
        return verifyLicense(context);
    }

    /**
     * When checked is true it only runs verification and discards the result. Otherwise, on a
     * non-debuggable build it writes defaults unless initialized, hasLicense and foundKey are all
     * set. A debuggable build with checked false does nothing.
     */
    private static void initSettings(Context context) {
        if (checked) {
            verifyLicense(context);
        } else if (!isDebuggable(context)) {
            if (!(initialized && hasLicense && foundKey)) {
                loadDefaults();
            }
        }
    }

    /**
     * Reads a static int flag constant from ApplicationInfo by reflection and tests it against the
     * package's flags. Any lookup or access failure, or an unknown package, returns false.
     */
    private static boolean isDebuggable(Context context) {
        String packageName = context.getPackageName();
        try {
            int currentFlags;
            int debuggableValue;
            try {
                Field debuggableFlag = ApplicationInfo.class.getDeclaredField(Application.m(""));
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(packageName,0);
                currentFlags = ai.flags;
                // The argument is ignored because the field is static.
                debuggableValue = debuggableFlag.getInt(debuggableFlag);
            } catch (NoSuchFieldException e) {
                TSLog.logger.error(TSLog.error(e.getMessage()));
                return false;
            } catch (IllegalAccessException e) {
                TSLog.logger.error(TSLog.error(e.getMessage()));
                return false;
            }
            return 0 != ((currentFlags) & debuggableValue);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    // Verifies the license key from the manifest meta-data against a digest built from the package name.
    private static boolean verifyLicense(Context context) {
        String status;
        debuggable = isDebuggable(context);
        String packageName = context.getPackageName();

        // Also sets foundKey as a side effect when a key is present.
        String oemKey = readLicenseKey(context);

        if (oemKey == null) {
            status = Application.m("");
            packageName = Application.m("");
        } else {
            MessageDigest md = null;
            try {
                // Any failure to obtain the algorithm leaves md null, which falls through to the
                // failure status.
                md = MessageDigest.getInstance(Application.m(""));
            } catch (Exception e) {
                md = null;
            }
            if (md != null) {
                setInitializedFlag();
                try {
                    String id = packageName + Application.m("") + Application.m("");
                    // The input string is encoded with a named charset, and getBytes can throw for
                    // an unknown name, which the catch below turns into a logged failure.
                    byte[] bs = md.digest(id.getBytes(Application.m("")));
                    String hex = Application.m("");
                    // The number spliced into the format string is twice the digest length; for
                    // example a 20-byte digest inserts 40, one text character per half byte.
                    hex += bs.length * 2;
                    hex += Application.m("");
                    // BigInteger with signum 1 treats the bytes as unsigned, so a digest starting
                    // with a byte above 0x7F still formats as positive.
                    String digest = String.format(hex, new BigInteger(1, bs));

                    // Case-insensitive, so upper or lower case in the manifest key both match.
                    if (digest.equalsIgnoreCase(oemKey)) {
                        return true;
                    }
                } catch (Exception e) {
                    TSLog.logger.error(TSLog.error(Application.m("")));
                }
            }
            status = Application.m("");
        }

        logSettingsFailure(status, packageName);
        return false;
    }

    // Read the license key from AndroidManifest.xml's <meta-data /> tag.
    private static String readLicenseKey(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = ai.metaData;
            if (metaData == null) {
                return null;
            }
            String result = metaData.getString(Application.m(""));
            if (result == null) {
                return null;
            }
            foundKey = true;
            return result;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    // Log settings failure.
    private static void logSettingsFailure(String status, String text) {
        // On debuggable builds the caller's status and text are replaced with fixed strings before
        // logging and posting.
        if (debuggable) {
            status = Application.m("");
            text = Application.m("");
        }
        String log = new StringBuffer()
                .append(TSLog.header(status))
                .append(TSLog.boxRow(text))
                .toString();
        Log.i(Application.m(""), log);

        // Subscribers on the default EventBus receive the same status and text that were written
        // to logcat.
        EventBus.getDefault().post(new SettingsFailureEvent(status, text));
    }

    // Load settings from JSON config.
    private static void loadFromJson(JSONObject config) {
        // Cleared before parsing, so changedKeys reflects only this config.
        changedKeys.clear();

        SharedPreferences.Editor editor = prefs.edit();
        for (int i=0, len=ConfigManager.entries.size(); i<len; i++) {
            SettingEntry entry = ConfigManager.entries.get(i);

            // Skipped or absent entries keep their current field value and stored value.
            if (entry.skip || !config.has(entry.key)) {
                continue;
            }

            try {
                // Added before parsing, so a key whose value fails to parse is still reported by
                // containsKey.
                changedKeys.add(entry.key);

                // STEP 1: Parse value from JSON.
                Object parsedValue = parseSettingValue(config, entry);

                // STEP 2: Pass the parsed value through the entry's setter and store the result in the matching field.
                setFieldValue(invokeSetter(parsedValue, entry), entry);

                // STEP 3: Persist the parsed value to SharedPreferences.
                writeSetting(parsedValue, entry, editor);
            } catch (JSONException e) {
                // A failing entry is skipped and the loop continues with the next one.
                e.printStackTrace();
            }
        }
        // Apply the result of the above to current Log settings.
        TSLog.setLogLevel(getLogLevel());
        TSLog.setMaxHistory(getMaxHistory());
        // All entry writes go through one editor and are applied together after the loop.
        editor.apply();

        // Set even when some entries failed.
        loaded = true;
    }

    /**
     * Entries marked keepExisting that already have a stored value are left alone; their fields
     * are not refreshed from prefs here. For the rest, the field receives the setter's result
     * while prefs receive the raw default.
     */
    private static void loadDefaults() {
        SharedPreferences.Editor editor = prefs.edit();
        for (int i=0, len=entries.size(); i<len; i++) {
            SettingEntry entry = entries.get(i);
            if (prefs.contains(entry.key) && entry.keepExisting) {
                continue;
            }
            Object value = invokeSetter(entry.defaultValue, entry);
            setFieldValue(value, entry);
            writeSetting(entry.defaultValue, entry, editor);
        }
        editor.apply();
    }

    public static boolean startLocationService(Context context) {
        return LocationServiceController.start(context);
    }

    public static void stopLocationService(Context context) {
        LocationServiceController.stop(context);
    }

    /**
     * True only while cacheFlag is set and setStopped(true) has not been called; a null cacheFlag
     * throws on unboxing.
     */
    private static boolean isMoving() {
        return cacheFlag && !stopped;
    }

    private static void setStopped(boolean stopped) {
        ConfigManager.stopped = stopped;
    }

    private static boolean isStopped() {
        return stopped;
    }

    /**
     * Reports whether the last config given to loadFromJson held this key, including keys whose
     * values failed to parse.
     */
    private static Boolean containsKey(String key) {
        return changedKeys.contains(key);
    }

    /**
     * The field is updated first, so readers see the new time before the asynchronous disk write
     * completes.
     */
    private static void saveStartTime(long millis) {
        ConfigManager.startedTime = millis;
        SharedPreferences.Editor editor = ConfigManager.prefs.edit();
        editor.putLong(Application.m(""), ConfigManager.startedTime);
        editor.apply();
    }

    /**
     * Updates the in-memory flag and persists it under a fixed key in one step.
     */
    private static void saveMotionFlag(Boolean enabled) {
        SharedPreferences.Editor editor = ConfigManager.prefs.edit();
        ConfigManager.motionFlag = enabled;
        editor.putBoolean(Application.m(""), ConfigManager.motionFlag);
        editor.apply();
    }

    /**
     * Writes savedSpeedFactor, the field getSpeedFactor returns, not speedFactor.
     */
    private static void saveSpeedFactor(Float speedFactor) {
        ConfigManager.savedSpeedFactor = speedFactor;
        SharedPreferences.Editor editor = ConfigManager.prefs.edit();
        editor.putFloat(Application.m(""), ConfigManager.savedSpeedFactor);
        editor.apply();
    }

    private static void setLastSettingValue(Integer value) {
        ConfigManager.lastSettingValue = value;
    }

    private static Integer getLastSettingValue() {
        return lastSettingValue;
    }

    /**
     * Persisted as well as kept in memory; isLicenseValid compares this field.
     */
    private static void setTrackingId(String trackingId) {
        ConfigManager.trackingId = trackingId;
        SharedPreferences.Editor editor = ConfigManager.prefs.edit();
        editor.putString(Application.m(""), ConfigManager.trackingId);
        editor.apply();
    }

    /**
     * Keeps batchFlag and its stored copy in step.
     */
    private static void setBatchSync(boolean enabled) {
        ConfigManager.batchFlag = enabled;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(Application.m(""), enabled);
        editor.apply();
    }

    /**
     * Keeps foregroundFlag and its stored copy in step.
     */
    private static void setForegroundFlag(boolean enabled) {
        foregroundFlag = enabled;
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(Application.m(""), enabled);
        editor.apply();
    }

    /**
     * Memory only; nothing is written to prefs.
     */
    private static void setDeviceToken(String deviceToken) {
        ConfigManager.deviceToken = deviceToken;
    }

    /**
     * Memory only; the value is the base that applySpeedScale scales.
     */
    private static void setSpeedValue(float speed) {
        speedValue = speed;
    }

    // Maps a desired-accuracy setting to a location request priority value.
    private static Integer mapPriority(Integer accuracy) {
        // Traced: 10 gives 102, 1000 and 3000 give 105, and an unlisted value such as 50 falls to
        // 102. A null argument throws NullPointerException on unboxing.
        switch (accuracy) {
            case -2:
            case -1:
            case 0:
                return 100;
            case 10:
                return 102;
            case 100:
                return 104;
            case 1000:
            case 3000:
                return 105;
            default:
                return 102;
        }
    }

    /**
     * Every branch returns the input unchanged; for example 7 returns 7. A null argument throws on
     * unboxing.
     */
    private static Integer normalizeLogLevel(Integer baseLogLevel) {
        int value = baseLogLevel;
        switch (value) {
            case -2:
            case -1:
            case 0:
            case 1:
            case 2:
                return value;
            default:
                return baseLogLevel;
        }
    }

    /**
     * Strips characters matching one pattern, splits on a separator, and maps each token
     * case-insensitively to a code of 0, 1, 2, 8 or 7. Unrecognised tokens are logged and dropped;
     * order and duplicates are kept.
     */
    private static ArrayList<Integer> parseSettingIds(String text) {
        ArrayList<Integer> results = new ArrayList<>();
        for (String line : Arrays.asList(text.replaceAll(Application.m(""), "").split(Application.m("")))) {
            int lineBytecode;
            if (line.equalsIgnoreCase(Application.m(""))) {
                lineBytecode = 0;
            } else if (line.equalsIgnoreCase(Application.m(""))) {
                lineBytecode = 1;
            } else if (line.equalsIgnoreCase(Application.m(""))) {
                lineBytecode = 2;
            } else if (line.equalsIgnoreCase(Application.m(""))) {
                lineBytecode = 8;
            } else if (line.equalsIgnoreCase(Application.m(""))) {
                lineBytecode = 7;
            } else {
                TSLog.logger.warn(TSLog.error(Application.m("") + line));
                continue;
            }
            results.add(Integer.valueOf(lineBytecode));
        }
        return results;
    }

    // Scales speedValue by scaleFactor and the given speed rounded to a multiple of 5.
    private static float applySpeedScale(float baseSpeed){
        // A non-positive speed, or debugFlag set, returns speedValue unscaled.
        if ((baseSpeed <= 0) || isDebugMode()) {
            return speedValue;
        }

        // Rounds baseSpeed/5 to the nearest whole step. Traced: speedValue 10, scaleFactor 1 and
        // baseSpeed 12 give 12/5 + 0.5 = 2.9, floor 2, so the result is 10 + 10*1*2 = 30.
        float modifier = (float) (Math.floor(baseSpeed / 5.0 + 0.5) * 5.0 / 5.0);
        if (modifier < 0) modifier = 0;
        return speedValue + (speedValue * scaleFactor * modifier);
    }

    /**
     * Case-insensitive comparison of trackingId with a fixed string.
     */
    private static boolean isLicenseValid() {
        return (trackingId.equalsIgnoreCase(Application.m("")));
    }

    private static boolean isSyncEnabled() {
        // Both conditions are needed: a zero syncInterval disables sync even when syncFlag is set.
        return syncFlag && (syncInterval != 0);
    }

    /**
     * Getters with primitive return types unbox the field, so a field never loaded (still null)
     * throws NullPointerException.
     */
    private static boolean getFastestFlag() {
        return fastestFlag;
    }

    /**
     * Reads the value last stored by saveStartTime.
     */
    private static long getStartedTime() {
        return startedTime;
    }

    private static String getApiKey() {
        // An empty key is reported as null so callers test a single absent case.
        return apiKey.isEmpty() ? null : apiKey;
    }

    private static JSONObject getConfigJson() {
        return configJson;
    }

    private static String getDeviceId() {
        return deviceId;
    }

    private static Integer getSyncThreshold() {
        return syncThreshold;
    }

    private static String getOrganizationName() {
        // Falls back to a fixed name when none is set.
        return (organizationName != null) ? organizationName : Application.m("");
    }

    private static String getOrgToken() {
        return orgToken;
    }

    private static Integer getDistanceFilter() {
        return distanceFilter;
    }

    private static boolean getMotionFlag() {
        return motionFlag;
    }

    private static String getHostName() {
        // An empty host is reported as null, as in getApiKey.
        return hostName.isEmpty() ? null : hostName;
    }

    private static Integer getLogLevelValue() {
        return logLevel;
    }

    private static long getMaxAge() {
        return maxAge;
    }

    private static String getLogTag() {
        // Any tag other than the two accepted values, compared ignoring case, is logged and
        // replaced in memory, so later calls return the corrected tag without warning again.
        if (!logTag.equalsIgnoreCase(Application.m("")) && !logTag.equalsIgnoreCase(Application.m(""))) {
            TSLog.logger.warn(TSLog.warn(Application.m("") + logTag));
            logTag = Application.m("");
        }
        return logTag;
    }

    private static int getLogLevel() {
        // Returns logLevelDefault; getLogLevelValue returns the logLevel field.
        return logLevelDefault;
    }

    private static int getMaxHistory() {
        // Returns maxHistoryDefault; getMaxHistoryValue returns the maxHistory field.
        return maxHistoryDefault;
    }

    private static int getDesiredAccuracy() {
        return desiredAccuracy;
    }

    private static int getRetryCount() {
        return retryCount;
    }

    private static Integer getSyncInterval() {
        return syncInterval;
    }

    private static Integer getPriority() {
        return priority;
    }

    private static String getNotificationTitle() {
        return notificationTitle;
    }

    private static String getUserAgent() {
        return userAgent;
    }

    private static String getNotificationText() {
        return notificationText;
    }

    private static Integer getTimeoutCount() {
        return timeoutCount;
    }

    private static String getEffectiveUserAgent() {
        // A non-empty override wins; otherwise the configured userAgent is used.
        return !overrideUserAgent.isEmpty() ? overrideUserAgent : userAgent;
    }

    private static long getLastUpdate() {
        return lastUpdate;
    }

    private static String getAccountId() {
        return accountId;
    }

    private static boolean getLoggingEnabled() {
        return loggingEnabled;
    }

    private static String getLicenseKey() {
        return licenseKey;
    }

    private static Float getSpeedFactor() {
        // Returns the value written by saveSpeedFactor; getSpeedFactorValue returns the separate
        // speedFactor field.
        return savedSpeedFactor;
    }

    private static Integer getStopTimeout() {
        return stopTimeout;
    }

    private static JSONObject getExtrasJson() {
        return extrasJson;
    }

    private static boolean getHeadlessFlag() {
        return headlessFlag;
    }

    private static Integer getMaxHistoryValue() {
        return maxHistory;
    }

    private static JSONArray getTrackingHeaders() {
        return trackingHeaders;
    }

    private static String getSyncUrl() {
        return syncUrl;
    }

    private static boolean getForegroundFlag() {
        return foregroundFlag;
    }

    private static boolean getDebug() {
        // Reads the debug field, which starts as defaultFlag (false); isDebugMode reads debugFlag
        // instead.
        return debug;
    }

    private static boolean getEnabledFlag() {
        return enabledFlag;
    }

    private static long getLastSeenTime() {
        return lastSeenTime;
    }

    private static Integer getRetryTimeout() {
        return retryTimeout;
    }

    private static float getSpeedFactorValue() {
        return speedFactor;
    }

    private static Integer getRetryLimit() {
        return retryLimit;
    }

    private static boolean getHeartbeatFlag() {
        return heartbeatFlag;
    }

    private static boolean isDebugMode() {
        // Controls whether applySpeedScale skips scaling.
        return debugFlag;
    }

    private static boolean getAutoSyncFlag() {
        return autoSyncFlag;
    }

    private static boolean getStartOnBootFlag() {
        return startOnBootFlag;
    }

    private static long getStopTime() {
        return stopTime;
    }

    private static float getSpeedValue() {
        return speedValue;
    }

    private static String getTrackingId() {
        return trackingId;
    }

    private static float getScaleFactor() {
        // The multiplier applySpeedScale applies per five-unit step of speed.
        return scaleFactor;
    }

    private static ArrayList<Integer> getPendingIds() {
        // Returns the shared list itself, so changes by a caller are seen by every other reader.
        return pendingIds;
    }

    private static boolean getOreoFlag() {
        // Separate from oreoSupported, which isOreoSupported maintains.
        return oreoFlag;
    }

    private static String getDeviceToken() {
        return deviceToken;
    }

    private static boolean getBatchFlag() {
        // Set in memory and in prefs by setBatchSync.
        return batchFlag;
    }

    private static JSONObject getHeadersJson() {
        return headersJson;
    }

    private static long getStartTime() {
        return startTime;
    }

    private static boolean getLogFlag() {
        return logFlag;
    }

    private static boolean getStationaryFlag() {
        return stationaryFlag;
    }

    private static boolean getSpeedFlag() {
        return speedFlag;
    }

    private static boolean getActivityFlag() {
        return activityFlag;
    }

    private static boolean getGeofenceFlag() {
        return geofenceFlag;
    }

    private static boolean getMotionActive() {
        return motionActive;
    }
}

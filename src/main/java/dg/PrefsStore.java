package dg;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;

import aldalia.com.aldalia.App;

/**
 * The type Prefs store.
 */
abstract class PrefsStore {
    /**
     * Set once and then only read. Volatile so a thread that reads it outside a lock sees a fully
     * built object.
     */
    private static volatile SharedPreferences preferences;

    private static SharedPreferences getPreferences() {
        synchronized (PrefsStore.class) {
            SharedPreferences localPreferences = preferences;
            if (localPreferences == null) {
                synchronized (PrefsStore.class) {
                    localPreferences = preferences;
                    if (localPreferences == null) {
                        // Loaded from the default preferences file of the application context on
                        // first use, so App.app must already be set before any read or write here.
                        preferences = localPreferences = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
                    }
                }
            }
            // Every later call still takes the outer class lock, so the inner lock and null check
            // add nothing beyond the first call.
            return localPreferences;
        }
    }

    /**
     * Put boolean.
     *
     * @param key   the key
     * @param value the value
     */
    static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putBoolean(key, value);
        // apply() writes to disk in the background and returns at once, while commit() blocks the
        // caller until the write ends.
        editor.apply();
    }

    /**
     * Put int.
     *
     * @param key   the key
     * @param value the value
     */
    public static void putInt(String key, int value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Put long.
     *
     * @param key   the key
     * @param value the value
     */
    static void putLong(String key, long value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putLong(key, value);
        // commit() blocks until the value is written to disk, so this call should not run on the
        // main thread. The other put methods use apply() instead.
        editor.commit();
    }

    /**
     * Put string.
     *
     * @param key   the key
     * @param value the value
     */
    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putString(key, value);
        // Written with a blocking commit(), like putLong. Passing null as the value removes the
        // key.
        editor.commit();
    }

    /**
     * Put string set.
     *
     * @param key   the key
     * @param value the value
     */
    public static void putStringSet(String key, Set<String> value) {
        SharedPreferences.Editor editor = getPreferences().edit();
        editor.putStringSet(key, value);
        // The set is stored as given, so the caller should not change it after this call.
        editor.apply();
    }

    /**
     * Clear.
     */
    static void clear() {
        SharedPreferences.Editor editor = getPreferences().edit();
        // Removes every key in the default preferences file, not only the keys set by this class.
        editor.clear();
        editor.apply();
    }

    /**
     * Gets int.
     *
     * @param key          the key
     * @param defaultValue the default value
     * @return int
     */
    public static int getInt(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    /**
     * Gets long.
     *
     * @param key          the key
     * @param defaultValue the default value
     * @return long
     */
    static long getLong(String key, long defaultValue) {
        return getPreferences().getLong(key, defaultValue);
    }

    /**
     * Gets string.
     *
     * @param key          the key
     * @param defaultValue the default value
     * @return string
     */
    public static String getString(String key, String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    /**
     * Gets string set.
     *
     * @param key          the key
     * @param defaultValue the default value
     * @return string set
     */
    public static Set<String> getStringSet(String key, Set<String> defaultValue) {
        // The returned set belongs to the preferences and must not be changed, or the stored copy
        // can differ from what is saved.
        return getPreferences().getStringSet(key, defaultValue);
    }
}

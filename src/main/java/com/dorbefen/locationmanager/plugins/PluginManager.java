/*
 * Decides whether an optional add-on is enabled and starts add-on classes by reflection, through
 * one lazily created shared instance. isPluginAvailable reads the stored event type from TSConfig.
 * It checks a signature from the app's manifest meta-data against a digest built from the plugin
 * name and package name, and falls back to enabling the add-on when the host app is debuggable.
 * activateEvent stores the event type and then runs that check. loadPlugins maps each registry
 * entry to a class name and invokePlugin calls a Context-taking method on that class, then a
 * no-argument method on the object it returns.
 */
package com.dorbefen.locationmanager.plugins;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.dorbefen.locationmanager.adapter.TSConfig;
import com.dorbefen.locationmanager.logger.TSLog;
import com.dorbefen.tslocationmanager.Application;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;

/**
 * Dynamically hooks in TSLocationManager Plugins by making use of the Reflection API.
 */

public class PluginManager {

    public static final int PLUGIN_EVENT_TYPE = 1;

    private static final String ACTIVATION_KEY = Application.m("");
    private static final String PLUGIN_CLASS_PREFIX = Application.m("");
    private static final String PLUGIN_ALT_NAME = Application.m("");

    /**
     * Once set to true it stays true for this instance; while false, isPluginAvailable
     * re-evaluates it on every call.
     */
    private Boolean enabled = false;
    /**
     * Holds the debuggable result: null means not yet computed, and once set it is returned
     * without asking PackageManager again.
     */
    private Boolean installedCache = null;

    private static final Map<Integer,String> pluginClassNames = new HashMap<>();
    static {
        pluginClassNames.put(PLUGIN_EVENT_TYPE, Application.m(""));
    }
    private static final List<String> knownSuffixes = Arrays.asList(
        Application.m(""),
        Application.m(""),
        Application.m(""),
        Application.m(""),
        Application.m(""),
        Application.m(""),
        Application.m("")
    );

    private static PluginManager instance;

    /**
     * The unsynchronized null check is a fast path; createInstance repeats the check under the
     * class lock so concurrent first callers share one instance.
     */
    public static PluginManager getInstance() {
        if (instance == null) {
            instance = createInstance();
        }
        return instance;
    }

    /**
     * Returns null when the package is not found, the app has no meta-data bundle, or the key is
     * absent or not a string.
     */
    private String getMetaDataString(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData == null) return null;
            String value = metaData.getString(key);
            if (value == null) return null;
            return value;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Puts the delimiter only between items, so items x, y, z with delimiter d give "xdydz"; an
     * empty list gives an empty string.
     */
    private static String join(List<String> items, String del) {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (String item : items) {
            if (first) {
                first = false;
            } else {
                result.append(del);
            }
            result.append(item);
        }
        return result.toString();
    }

    private void logFailure(String code, String message) {
        TSLog.logger.error(TSLog.error(code + Application.m("") + message));
    }

    /**
     * Returns false if the digest algorithm cannot be obtained, if encoding fails, or if the
     * strings differ.
     */
    private boolean verifySignature(String packageName, String pluginName, String signature) {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance(Application.m(""));
        } catch (Exception e) {
            logFailure(Application.m("") + pluginName, packageName);
            return false;
        }

        try {
            byte[] digest = md.digest((pluginName + Application.m("") + packageName + Application.m("") + Application.m("")).getBytes(Application.m("")));
            // The number spliced into the format string is twice the digest length, so a 32-byte
            // digest gives 64. BigInteger with signum 1 reads the digest as a non-negative number.
            String compareSignature = String.format(Application.m("") + digest.length * 2 + Application.m(""), new BigInteger(1, digest));
            // The comparison ignores case, so the manifest value may be written in either case.
            return compareSignature.equalsIgnoreCase(signature);
        } catch (Exception e) {
            TSLog.logger.error(TSLog.error(Application.m("")));
        }
        return false;
    }

    private static synchronized PluginManager createInstance() {
        if (instance == null) {
            instance = new PluginManager();
        }
        return instance;
    }

    /**
     * Every failure is only logged and swallowed. A null className from an unknown event id makes
     * Class.forName throw NullPointerException, which falls to the last catch.
     */
    private void invokePlugin(Context context, String className) {
        try {
            Class<?> clazz = Class.forName(className);
            Method g = clazz.getMethod(Application.m(""), Context.class);
            // The first reflected method is called with the class as receiver, which Method.invoke
            // ignores for static methods. Its result is the receiver for the second call.
            Object plugin = g.invoke(clazz, context);

            Method m = clazz.getMethod(Application.m(""));
            m.invoke(plugin);
        } catch (ClassNotFoundException e) {
            Log.e(Application.m(""), e.toString());
        } catch (NoSuchMethodException e) {
            Log.e(Application.m(""), e.toString());
        } catch (IllegalAccessException e) {
            Log.e(Application.m(""), e.toString());
        } catch (InvocationTargetException e) {
            Log.e(Application.m(""), e.toString());
        } catch (Exception e) {
            Log.e(Application.m(""), e.toString());
        }
    }

    /**
     * Only enabled when host project is debuggable.
     * @return true/false depending on debuggable.
     */
    private boolean isDebuggable(Context context) {
        if (installedCache != null) {
            return installedCache;
        }
        String packageName = context.getPackageName();
        try {
            try {
                Field FLAG_DEBUGGABLE = ApplicationInfo.class.getDeclaredField(Application.m(""));
                // The field is static, so the object passed to getInt is ignored.
                int debuggableFlag = FLAG_DEBUGGABLE.getInt(FLAG_DEBUGGABLE);
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
                // Tests the app's flags against the bit read from ApplicationInfo; any failure
                // below caches false rather than throwing.
                installedCache = (ai.flags & debuggableFlag) != 0;

            } catch (NoSuchFieldException e) {
                TSLog.logger.error(TSLog.error(e.getMessage()));
                installedCache = false;
            } catch (IllegalAccessException e) {
                TSLog.logger.error(TSLog.error(e.getMessage()));
                installedCache = false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            installedCache = false;
        }
        return installedCache;
    }

    private boolean verifyPackage(Context context, String pluginName) {
        String packageName = context.getPackageName();
        // The manifest meta-data key is the plugin name itself, and its value is the expected
        // signature.
        String signature = getMetaDataString(context, pluginName);
        if (signature == null) {
            logFailure(Application.m("") + pluginName, Application.m("") + pluginName + Application.m(""));
            return false;
        }
        try {
            // Try full packageName
            if (verifySignature(packageName, pluginName, signature)) {
                return true;
            }
            // Verify with a known suffix stripped from packageName.
            String[] packageParts = packageName.split(Application.m(""));
            String possibleSuffix = packageParts[packageParts.length - 1];
            // Retries only when the last segment is one of the listed suffixes. The retry uses the
            // package name with that one segment removed.
            if (knownSuffixes.contains(possibleSuffix)) {
                packageName = join(Arrays.asList(packageParts).subList(0, packageParts.length - 1), Application.m(""));
                if (verifySignature(packageName, pluginName, signature)) {
                    return true;
                }
            }
        } catch (Exception e) {
            TSLog.logger.error(TSLog.error(Application.m("")));
        }
        // Logs whichever package name was tried last, which is the stripped one if the suffix
        // retry ran.
        logFailure(Application.m("") + pluginName, packageName);
        return false;
    }

    /**
     * Only PLUGIN_EVENT_TYPE is handled; other values do nothing. Calling isPluginAvailable right
     * after storing the setting evaluates enabled at once.
     */
    public void activateEvent(Context context, int eventType) {
        switch (eventType) {
            case PLUGIN_EVENT_TYPE:
                TSConfig.getInstance(context).setPluginForEvent(PLUGIN_EVENT_TYPE, Application.m(""));
                isPluginAvailable(context);
        }
    }

    public void loadPlugins(Context context, JSONObject registry) {
        Iterator<String> iterator = registry.keys();
        while(iterator.hasNext()) {
            String eventName = iterator.next();
            try {
                // Entries whose value is not an int throw JSONException and are skipped; the
                // remaining keys are still processed.
                Integer eventId = registry.getInt(eventName);
                invokePlugin(context, pluginClassNames.get(eventId));
            } catch (JSONException e) {
                TSLog.logger.debug(e.getMessage(), e);
                e.printStackTrace();
            }
        }
    }

    public boolean isPluginAvailable(Context context) {
        if (!enabled) {
            int pluginEventType = TSConfig.getInstance(context).getPluginForEvent(ACTIVATION_KEY);
            // Zero or negative values skip verification. Any value other than PLUGIN_EVENT_TYPE
            // leaves pluginName null, so verification is also skipped.
            if (pluginEventType > 0) {
                String pluginName = null;
                switch (pluginEventType) {
                    case PLUGIN_EVENT_TYPE:
                        pluginName =Application.m("");
                        break;
                }
                if (pluginName != null) {
                    enabled = verifyPackage(context, pluginName);
                }
            }
            // A debuggable host enables the add-on even when verification failed or never ran.
            if (!enabled && isDebuggable(context)) {
                enabled = true;
            }
        }
        return enabled;
    }
}

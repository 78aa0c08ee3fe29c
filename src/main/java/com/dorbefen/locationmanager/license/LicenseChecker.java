/*
 * Validates a license key read from the app's manifest metadata by hashing a string built from a
 * variant name and the package name, then comparing the hex digest with the key. getVariantName
 * picks one of several decoded labels based on which decoded class names can be loaded, so the
 * variant detected at runtime changes the hash input. isValid runs performCheck at most once per
 * process while checks pass, keeping the outcome in static fields, and a debuggable app is
 * accepted whatever the outcome. Each failure logs a boxed message and posts a CrmTabScreen to the
 * main-thread Handler.
 */
package com.dorbefen.locationmanager.license;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorbefen.locationmanager.logger.TSLog;
import com.dorbefen.locationmanager.util.CrmTabScreen;
import com.dorbefen.tslocationmanager.Application;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;

public class LicenseChecker {
    private static final String encodedLabelA = Application.decode("");
    private static final String encodedLabelB = Application.decode("");
    private static final String encodedLabelC = Application.decode("");
    private static final String encodedLabelD = Application.decode("");
    private static final String encodedLabelE = Application.decode("");
    private static final String encodedLabelF = Application.decode("");
    private static final String encodedLabelG = Application.decode("");
    private static final String encodedLabelH = Application.decode("");
    private static final String encodedLabelI = Application.decode("");
    private static final String encodedLabelJ = Application.decode("");
    private static final String encodedLabelK = Application.decode("");
    private static final String encodedLabelL = Application.decode("");
    private static final String encodedLabelM = Application.decode("");
    private static final String encodedLabelN = Application.decode("");
    private static final String encodedLabelO = Application.decode("");
    private static final String encodedLabelP = Application.decode("");
    private static final String encodedLabelQ = Application.decode("");
    private static final String encodedLabelS = Application.decode("");
    private static final String encodedLabelT = Application.decode("");
    private static final String encodedLabelU = Application.decode("");
    private static final String encodedLabelV = Application.decode("");

    // Package-name suffixes that may be stripped before the key is checked again
    private static final List<String> knownPackageSuffixes = Arrays.asList(
        Application.decode(""),
        Application.decode(""),
        Application.decode(""),
        Application.decode(""),
        Application.decode(""),
        Application.decode(""),
        Application.decode("")
    );

    /**
     * Set by markChecked before the key is evaluated and reset to false on failure only in
     * non-debuggable builds, so a failing release build re-runs performCheck and shows the error
     * again on every isValid call.
     */
    private static boolean checked = false;
    /**
     * Only readMetaDataValue sets this, and only when a key value was found; nothing resets it,
     * and isValid needs it alongside cachedResult.
     */
    private static boolean hasMetaData = false;
    /**
     * Created lazily by getHandler and bound to the main looper, so posted work runs on the UI
     * thread whichever thread calls.
     */
    private static Handler mainHandler;
    private static boolean cachedResult = false;

    /**
     * The checks run in a fixed order and the first loadable class decides, so if classes for
     * several checks are present only the earliest label is returned. If none is loadable, the
     * last label is the default, and this name becomes part of the hashed input in verifyHash.
     */
    public static String getVariantName() {
        if (hasEmulatorClasses()) {
            return Application.decode("");
        } else if (hasHookClass()) {
            return Application.decode("");
        } else if (hasPatchClasses()) {
            return Application.decode("");
        } else if (hasToolClasses()) {
            return Application.decode("");
        } else if (hasRootClass()) {
            return Application.decode("");
        }
        return Application.decode("");
    }

    /**
     * The first metadata key wins and the second is tried only when the first is absent. Null
     * comes back when there is no metadata bundle, when neither key exists, or when the value is
     * not a String, because Bundle.getString returns null for other types.
     */
    private static String readMetaDataValue(Context applicationContext) {
        try {
            PackageManager packageManager = applicationContext.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = applicationInfo.metaData;
            if (bundle == null) { return null; }

            String key = null;
            String value = null;
            if (bundle.containsKey(Application.decode(""))) {
                key = Application.decode("");
                value = bundle.getString(key);
            }
            else if (bundle.containsKey(Application.decode(""))) {
                key = Application.decode("");
                value = bundle.getString(key);
            }
            if (value == null) { return null; }

            hasMetaData = true;
            return value;
        } catch (PackageManager.NameNotFoundException e) {
            String errorMessage = e.getMessage();
            String title = Application.decode("");
            showErrorBox(applicationContext, title, errorMessage);
            return null;
        }
    }

    /**
     * Builds the log box from a header with the title and package name, one row for the message,
     * an extra row in debuggable builds, and closing text. The UI part is posted rather than run
     * directly, so a caller on a background thread still gets the screen on the main looper.
     */
    private static void showErrorBox(Context applicationContext, String title, String errorMessage) {
        StringBuffer buffer = new StringBuffer();
        String packageName = applicationContext.getPackageName();
        String header = TSLog.header(title + Application.decode("") + packageName);
        buffer.append(header);

        buffer.append(TSLog.boxRow(errorMessage));
        if (isDebuggable(applicationContext)) {
            buffer.append(TSLog.boxRow(Application.decode("")));
        }
        header = buffer.append(Application.decode("")).toString();
        Log.e(Application.decode(""), header);

        getHandler().post(new CrmTabScreen(applicationContext, title, errorMessage));
    }

    /**
     * Puts the separator only between tokens, so ["a","b"] with "/" gives "a/b", one token gives
     * that token alone, and an empty list gives "".
     */
    private static String join(List<String> list, String separator) {
        StringBuilder sb = new StringBuilder();
        boolean isFirst = true;
        for (String token: list) {
            if (isFirst) {
                isFirst = false;
            } else {
                sb.append(separator);
            }
            sb.append(token);
        }
        return sb.toString();
    }

    /**
     * Class.forName also initializes the class. Only ClassNotFoundException maps to false, so
     * errors thrown while linking or initializing reach the caller.
     */
    private static boolean classExists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * The input is the variant name, the package name and decoded separator text joined in that
     * order. BigInteger(1, digest) reads the bytes as a positive number, and the format width is
     * twice the byte count, for example 64 for a 32-byte digest, so leading zeros are kept. A null
     * digest makes the check fail, and the hex comparison ignores case.
     */
    private static boolean verifyHash(String packageName, String variantName, String expected) {
        String input = variantName + Application.decode("") + packageName + Application.decode("") + Application.decode("");
        byte[] digest = computeHash(input);
        if (digest != null) {
            String hex = String.format(Application.decode("") + (digest.length * 2) + Application.decode(""), new BigInteger(1, digest));
            return hex.equalsIgnoreCase(expected);
        }
        return false;
    }

    public static Handler getHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    /**
     * Reads a flag constant from ApplicationInfo by reflection and ANDs it with the app's flags,
     * so any nonzero result counts as debuggable. An unknown package, a missing field or a blocked
     * access each give false, and the last two are also logged.
     */
    private static boolean isDebuggable(Context applicationContext) {
        String packageName = applicationContext.getPackageName();
        int debuggable;
        try {
            PackageManager packageManager = applicationContext.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName,0);
            try {
                Field valueF = ApplicationInfo.class.getDeclaredField(Application.decode(""));
                valueF.getInt(valueF);
                debuggable = applicationInfo.flags & valueF.getInt(valueF);
            } catch (NoSuchFieldException ex) {
                TSLog.logger.error(TSLog.error(ex.getMessage()));
                return false;
            } catch (IllegalAccessException ex) {
                TSLog.logger.error(TSLog.error(ex.getMessage()));
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return (0 != debuggable);
    }

    /**
     * Loads the provider class reflectively, then looks up a factory method taking a String and a
     * digest method taking a byte[]. It asks the factory for an algorithm instance and digests the
     * input encoded with a decoded charset. Every failure is logged and returns null, which
     * verifyHash treats as a mismatch.
     */
    private static byte[] computeHash(String input) {
        try {
            Class providerClass = Class.forName(Application.decode(""));
            Method getInstance = providerClass.getMethod(Application.decode(""), String.class);
            Method digest = providerClass.getMethod(Application.decode(""), byte[].class);
            Object algorithmInstance = getInstance.invoke(providerClass, Application.decode(""));
            return (byte[])digest.invoke(algorithmInstance, input.getBytes(Application.decode("")));
        } catch (ClassNotFoundException e) {
            String message = Application.decode("") + e.getMessage();
            Log.e(Application.decode(""), message);
        } catch (NoSuchMethodException e) {
            String message = Application.decode("") + e.getMessage();
            Log.e(Application.decode(""), message);
        } catch (IllegalAccessException e) {
            String message = Application.decode("") + e.getMessage();
            Log.e(Application.decode(""), message);
        } catch (InvocationTargetException e) {
            String message = Application.decode("") + e.getMessage();
            Log.e(Application.decode(""), message);
        } catch (Exception e) {
            String message = Application.decode("") + e.getMessage();
            Log.e(Application.decode(""), message);
        }

        return null;
    }

    private static boolean hasHookClass() {
        return classExists(Application.decode(""));
    }

    /**
     * Runs performCheck only while checked is false, so a passing check is cached for the process.
     * A debuggable app returns true even after a failed check, and any other app needs all three
     * flags set.
     */
    public static boolean isValid(Context applicationContext) {
        if (!checked) {
            cachedResult = performCheck(applicationContext);
        }

        return isDebuggable(applicationContext) || (checked && cachedResult && hasMetaData);
    }

    /**
     * Discards the result, so calling it only triggers the check and, on failure, its error box.
     */
    public static void verify(Context applicationContext) {
        isValid(applicationContext);
    }

    private static boolean hasPatchClasses() {
        return classExists(Application.decode("")) || classExists(Application.decode(""));
    }

    private static boolean hasEmulatorClasses() {
        return classExists(Application.decode("")) || classExists(Application.decode(""));
    }

    /**
     * Gathers every input before markChecked, so success paths leave checked true. Failure paths
     * clear checked only in non-debuggable builds, which means a debuggable build evaluates the
     * key once.
     */
    private static boolean performCheck(Context applicationContext) {
        String variantName = getVariantName();
        String packageName = applicationContext.getPackageName();
        String base64 = readMetaDataValue(applicationContext);
        boolean isDebuggable = isDebuggable(applicationContext);
        markChecked();

        // With no key in the metadata, the error is shown and the hash is never computed.
        if (base64 == null) {
            String title = Application.decode("");
            String errorMessage = Application.decode("");
            showErrorBox(applicationContext, title, errorMessage);
            if (!isDebuggable) {
                checked = false;
            }
            return false;
        }

        try {
            // The full package name is tried first and a shortened one only after a mismatch.
            if (verifyHash(packageName, variantName, base64)) {
                return true;
            }

            // String.split treats its argument as a regular expression. For segments [a, b, s]
            // where s is in knownPackageSuffixes, the hash is retried with a and b rejoined by the
            // decoded separator.
            String[] parts = packageName.split(Application.decode(""));
            String last = parts[parts.length - 1];
            if (knownPackageSuffixes.contains(last)) {
                String shortenedPackageName = join(Arrays.asList(Arrays.copyOf(parts, parts.length - 1)), Application.decode(""));
                if (verifyHash(shortenedPackageName, variantName, base64)) {
                    return true;
                }
            }
        } catch (Exception e) {
            String message = TSLog.error(Application.decode("") + e.getMessage());
            Log.e(Application.decode(""), message);
        }

        // The rejected key value is appended to the message shown in the log and on screen.
        String errorMessage = Application.decode("") + base64;
        String title = Application.decode("");

        showErrorBox(applicationContext, title, errorMessage);

        if (!isDebuggable) {
            checked = false;
        }
        return false;
    }

    private static boolean hasRootClass() {
        return classExists(Application.decode(""));
    }

    private static boolean hasToolClasses() {
        return classExists(Application.decode("")) || classExists(Application.decode(""));
    }

    private static void markChecked() {
        checked = true;
    }
}

/*
 * Debug log written to the service_debug directory through FileLogService, kept as a lazily
 * created single instance and reached through static helpers. Its rotation index is stored in
 * AppSettings, so writing resumes in the same file after a restart.
 */
package app.logging;

import android.os.Build;

import dg.AppSettings;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DebugLogService extends FileLogService {
    private static DebugLogService instance;

    public static DebugLogService getInstance() {
        if (instance == null) {
            // The instance is assigned before log2 runs, so the getInstance call inside log2
            // returns it instead of recursing.
            instance = new DebugLogService();
            log2("Configuration: version: 2.101.0" +
                    ", model: " + Build.MANUFACTURER + " " + Build.MODEL +
                    ", android: " + Build.VERSION.RELEASE + " " + Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT].getName());
        }
        return instance;
    }

    public static void logError(String message, Throwable throwable) {
        StringWriter writer = new StringWriter();
        // The full stack trace is rendered to text so it can be written as a log entry.
        throwable.printStackTrace(new PrintWriter(writer));
        DebugLogService.getInstance().log(writer.toString());
        DebugLogService.getInstance().log(message+" "+writer);
    }

    @Override
    protected String getDirName() {
        return "service_debug";
    }

    @Override
    protected int getStartIndex() {
        return AppSettings.getSavedLogIndex();
    }

    @Override
    protected void setCurrentIndex(int currentIndex) {
        super.setCurrentIndex(currentIndex);
        AppSettings.setSavedLogIndex(currentIndex);
    }

    public static void log2(String message) {
        DebugLogService.getInstance().log(message);
    }

}

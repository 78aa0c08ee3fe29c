/*
 * Uncaught-exception handler that writes the throwable's message to the state log and the whole
 * throwable to the debug error log, then ends the process with exit status 1.
 */
package app.crash;

import android.content.Context;

import app.logging.DebugLogService;
import app.logging.StateLogService;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private final Context context;

    public CrashHandler(Context context) {
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        StateLogService.getInstance().log("Exception occurred: " + throwable.getMessage());

        DebugLogService.logError("Start from uncaughtException, error\n", throwable);

        System.exit(1);
    }
}

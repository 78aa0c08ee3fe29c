/*
 * Sends errors to Crashlytics and to the Android error log; the verbose and debug entry points
 * accept calls but write nothing.
 */
package app.util3

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

object LogUtils {
    private const val LOG_LEVEL = 2
    private const val DEBUG_TAG = "DEBUG"

    fun logError(throwable: Throwable?) {
        if (throwable != null) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
        // The tag is always "Throwable"; a null throwable skips Crashlytics but is still logged,
        // with a null message.
        Log.e(Throwable::class.java.simpleName, throwable?.toString(), throwable)
    }

    @Suppress("unused")
    fun logVerbose(tag: String, msg: String) {
        // Intentionally does nothing.
    }

    @Suppress("unused")
    fun logDebug(tag: String, msg: String) {
        // Intentionally does nothing.
    }

}

package extensions

import android.app.PendingIntent
import android.os.Build

class PendingIntentFlags {

    companion object Helper {

        fun withImmutableFlag(flag: Int): Int {
            // FLAG_IMMUTABLE exists only from API 23, so older devices get the flag unchanged.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Immutable flag is added for API version M (23) and above
                flag or PendingIntent.FLAG_IMMUTABLE
            } else {
                flag
            }
        }
    }
}

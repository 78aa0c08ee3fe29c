/*
 * Registers the high-importance work-status notification channel on Android O and later. On older
 * versions it does nothing.
 */
package app.device

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

class NotificationChannels {

    fun createWorkChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering again with this same id does not create a duplicate channel.
            val channel = NotificationChannel(
                "WORK_CHANNEL_ID",
                "Work status",
                NotificationManager.IMPORTANCE_HIGH
            )
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
        }
    }

    companion object

}

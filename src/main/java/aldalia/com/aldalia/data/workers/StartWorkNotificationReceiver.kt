/*
 * When a broadcast arrives while the time-sheet status is FINISHED, shows a high-priority
 * notification asking the user to start the work day. Broadcasts that arrive in any other status
 * show nothing.
 */
package aldalia.com.aldalia.data.workers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.core.TimeSheetInteractor
import javax.inject.Inject
import app.device.NotificationChannels
import app.taskscreen.TimeSheetStatus
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R

class StartWorkNotificationReceiver : BroadcastReceiver() {
    companion object {
        /**
         * The id is fixed, so a repeated broadcast replaces the earlier notification instead of
         * stacking a second one.
         */
        private const val START_WORK_NOTIFICATION_ID = 132
    }

    @Inject
    lateinit var timeSheetInteractor: TimeSheetInteractor

    override fun onReceive(context: Context, intent: Intent) {
        App.appComponent.inject(this)
        Log.d("TAG", "StartWorkNotificationReceiver " + intent.action)
        if (timeSheetInteractor.getStatuses() == TimeSheetStatus.FINISHED) {
            // The channel is created before the builder posts to it. The literal "WORK_CHANNEL_ID"
            // must match the id that createWorkChannel registers, or the notification is not shown
            // on Android 8 and later.
            NotificationChannels().createWorkChannel(context)
            val builder = NotificationCompat.Builder(
                context,
                "WORK_CHANNEL_ID"
            )
                .setSmallIcon(R.drawable.ic_logo_big)
                .setContentTitle(context.getString(R.string.notification_start_work_day_title))
                .setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(context.getString(R.string.notification_start_work_day_description))
                )
                .setPriority(NotificationCompat.PRIORITY_HIGH)

            val notification = builder.build()
            NotificationManagerCompat.from(context).notify(START_WORK_NOTIFICATION_ID, notification)
        }
    }
}

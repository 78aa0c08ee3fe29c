/*
 * Posts a work-shift notification whenever a broadcast arrives, choosing a title and a long body
 * text from string resources according to the intent action. The work channel is created before
 * each post, and the notification is built at high priority with a fixed id, so each new broadcast
 * replaces the previous notification instead of adding another. Actions other than the four known
 * ones give a null title and text, but a notification is still posted.
 */
package aldalia.com.aldalia.data.workers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.device.NotificationChannels
import aldalia.com.aldalia.R

class WorkNotificationReceiver : BroadcastReceiver() {

    /**
     * Returns null when the action is null or not one of the four tags; getTitle uses the same
     * four tags, so a new action has to be added to both methods.
     */
    private fun getDescription(intent: Intent, context: Context): String? {
        return intent.action?.let { action ->
            when (action) {
                "TAG_START_WORK" -> context.getString(R.string.notification_work_strted_description)
                "TAG_PRE_START_WORK" -> context.getString(R.string.notification_work_pre_start_description)
                "TAG_PRE_FINISH_WORK" -> context.getString(R.string.notification_work_pre_finish_description)
                "TAG_FINISH_WORK" -> context.getString(R.string.notification_work_finished_description)
                else -> null
            }
        }
    }
    private fun getTitle(intent: Intent, context: Context): String? {
        return intent.action?.let { action ->
            when (action) {
                "TAG_START_WORK" -> context.getString(R.string.notification_work_strted_title)
                "TAG_PRE_START_WORK" -> context.getString(R.string.notification_work_pre_start_title)
                "TAG_PRE_FINISH_WORK" -> context.getString(R.string.notification_work_pre_finish_title)
                "TAG_FINISH_WORK" -> context.getString(R.string.notification_work_finished_title)
                else -> null
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("TAG", "WorkNotificationReceiver " + intent.action)
        val title: String? = getTitle(intent, context)
        val description: String? = getDescription(intent, context)
        val notificationChannels: NotificationChannels = NotificationChannels()
        // The builder refers to the channel only by the literal "WORK_CHANNEL_ID", so that has to
        // be the id createWorkChannel registers. On Android 8 and later, a notification posted to
        // a channel that does not exist is not shown.
        notificationChannels.createWorkChannel(context)
        // BigTextStyle lets the description expand past one line when the user opens the
        // notification.
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(context, "WORK_CHANNEL_ID")
                .setSmallIcon(R.drawable.ic_logo_big)
                .setContentTitle(title)
                .setStyle(NotificationCompat.BigTextStyle().bigText(description))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
        val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(
           context
        )
        notificationManager.notify(131, builder.build())
    }

    companion object {
    }
}

/*
 * Builds the pieces of an ongoing, low-priority call notification that opens MainActivity when
 * tapped. Constructing the class makes sure the notification channel exists on Android O and
 * later. The channel id, names, large icon, builder and finished notification are each created
 * lazily on first use and then reused. Every notification built from this class shares the same
 * builder. The notification text is taken from groupName when the notification is first built.
 */
package app.device

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat

import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.MainActivity

class CallNotifier(
    private val app: App,
    private val notificationManager: NotificationManager
) {

    private var groupName: String? = null
    /**
     * The id is the package name plus ".calls", so a package "a.b" gets the channel "a.b.calls".
     */
    private val channelIdProvider = lazy { app.packageName + ".calls" }
    private val channelNameProvider = lazy { app.getString(R.string.call_channel_name) }
    private val channelTitleProvider = lazy { app.getString(R.string.call_channel_name) }
    /**
     * Created once, so every caller of getBuilder changes the same builder instance.
     */
    private val builderProvider = lazy { buildBuilder() }
    private val largeIconProvider = lazy {
        BitmapFactory.decodeResource(app.resources, R.drawable.ic_location)
    }
    /**
     * Reads groupName only the first time this is evaluated; later changes to groupName do not
     * reach the cached Notification.
     */
    private val notificationProvider: Lazy<Notification> = lazy {
        getBuilder().setContentTitle(getChannelTitle())
            .setContentText(groupName)
            .setStyle(
                NotificationCompat.BigTextStyle()
                    .bigText(groupName)
            )
            .build()
    }

    /**
     * Runs at construction, so the channel is registered before any builder is made for it.
     */
    init {
        createChannelIfNeeded()
    }

    private fun createChannelIfNeeded() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creates the channel only when it is missing, so an existing channel keeps its
            // current settings.
            if (notificationManager.getNotificationChannel(getChannelId()) == null) {
                val notificationChannel = NotificationChannel(
                    getChannelId(), getChannelName(),
                    NotificationManager.IMPORTANCE_LOW
                )
                notificationManager.createNotificationChannel(notificationChannel)
            }
        }
    }

    //region Builder

    private fun buildBuilder(): NotificationCompat.Builder {
        val intent = Intent(app, MainActivity::class.java)
        // CLEAR_TOP reuses an existing MainActivity and closes any activities stacked above it.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(app, 202, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        val builder = NotificationCompat.Builder(app, getChannelId())
            .setLargeIcon(getLargeIcon())
            .setSmallIcon(R.drawable.ic_logo_big)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(pendingIntent)
            .setSound(null)
            .setShowWhen(false)
            .setGroup("call_group")
        return builder
    }

    /**
     * Each getter forces its lazy value on the first call and returns the cached value afterwards.
     */
    private fun getChannelId() = channelIdProvider.value
    private fun getChannelName() = channelNameProvider.value
    private fun getLargeIcon() = largeIconProvider.value
    private fun getBuilder() = builderProvider.value
    private fun getChannelTitle() = channelTitleProvider.value

    //endregion


}

package aldalia.com.aldalia.data.workers

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import aldalia.com.aldalia.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// The receiver needs no graph, so a plain Application hosts it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkNotificationReceiverTest {

    @Test
    fun alarmActionPostsItsWorkNotificationOnTheWorkChannel() {
        val context = RuntimeEnvironment.getApplication()
        WorkNotificationReceiver().onReceive(context, Intent("TAG_PRE_FINISH_WORK"))

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).getNotification(131)
        assertEquals("WORK_CHANNEL_ID", notification.channelId)
        assertEquals(context.getString(R.string.notification_work_pre_finish_title),
            notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(context.getString(R.string.notification_work_pre_finish_description),
            notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
    }
}

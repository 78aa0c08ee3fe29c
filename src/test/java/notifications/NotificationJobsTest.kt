package notifications

import aldalia.com.aldalia.App
import aldalia.com.aldalia.AppSession
import aldalia.com.aldalia.AppSession.push
import aldalia.com.aldalia.AppSession.work
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.workers.LogWorker
import aldalia.com.aldalia.data.workers.StartWorkNotificationReceiver
import aldalia.com.aldalia.data.workers.StartWorkWorker
import aldalia.com.aldalia.data.workers.UpdateGpsSettingsWorker
import aldalia.com.aldalia.data.workers.UpdatePermissionWorker
import aldalia.com.aldalia.data.workers.UpdateProductParamsWorker
import aldalia.com.aldalia.data.workers.UpdateScheduleWorker
import aldalia.com.aldalia.data.workers.WorkEventsWorker
import aldalia.com.aldalia.data.workers.alarmwork.AlarmWorkReceiver
import aldalia.com.aldalia.domain.services.FCMService
import aldalia.com.aldalia.presentation.ui.start.StartActivity
import aldalia.com.aldalia.utils.eventmanager.EventInfoWorker
import app.eventinfo.EventInfoManager
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.location.LocationManager
import androidx.work.NetworkType
import androidx.work.WorkInfo
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.row
import stubs.server.rows
import stubs.server.workDayLog
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale

/** The notifications tab and the push messages Firebase hands the app, after a login against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationJobsTest {

    @get:Rule
    val backend = AppSession.Backend()

    /** The [field] ("android.title", "android.text") of each notification the app posted. */
    private fun notices(field: String) =
        shadowOf(App.instance.getSystemService(NotificationManager::class.java)).allNotifications.map { "${it.extras.getCharSequence(field)}" }

    @Test
    fun `the notifications tab lists the comment notifications, and one opened is read on the server`() {
        val main = AppSession.logInToMain().get()
        val texts = { AppSession.shownTexts(main.window.decorView) }
        assertTrue(AppSession.waitFor { "Repair freight elevator" in texts() })
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertNotNull(nav.getBadge(R.id.navigation_notification)) // one unread
        push("type" to "task_comments_read", "notifications_count" to "0") // read on another device
        assertTrue(AppSession.waitFor { nav.getBadge(R.id.navigation_notification) == null })

        nav.selectedItemId = R.id.navigation_notification
        assertTrue(AppSession.waitFor { texts().containsAll(listOf("Marc Olsen added a comment", "Quarterly maintenance, cooling unit A1")) })
        AppSession.tapRow(main.window.decorView, "Quarterly maintenance, cooling unit A1") // the task, on its comments
        assertTrue(AppSession.waitFor { "The store asks you to call 30 minutes before arrival." in texts() })
        assertTrue(AppSession.waitFor { backend.server.rows("notifications").single()["is_read"].asBoolean })
    }

    @Test
    fun `a comment push is shown as a notification, and a deleted task's push takes the task off the list`() {
        val main = AppSession.logInToMain().get()
        val texts = { AppSession.shownTexts(main.window.decorView) }
        assertTrue(AppSession.waitFor { "Quarterly maintenance, cooling unit A1" in texts() })
        val shown = { notices("android.text") }

        push("type" to "task_comment_added", "sender_id" to "9b2e4d7a-1c3f-4e8b-a6d5-2f7c9e0b3d02", "task_id" to "1001", "author_full_name" to "Marc Olsen",
            "comment_dt" to "15-12-2026T06:00:00", "task_form_name" to "Quarterly maintenance", "task_planned_start_dt" to "15-12-2026T07:00:00")
        assertTrue(shown().toString(), "Marc Olsen commented at 06:00 15 Dec on task #1001 Quarterly maintenance (planned 15 Dec 07:00)" in shown())

        push("type" to "task_deleted", "pk" to "1001")
        assertTrue(AppSession.waitFor { "Quarterly maintenance, cooling unit A1" !in texts() })
        assertTrue("The task was deleted" in shown())
        assertTrue("Repair freight elevator" in texts())
        AppSession.waitFor(2) { false } // the list's later updates land in this test's app, not in the next test's
    }

    @Test
    fun `task pushes, a cancelled task is cancelled here and on the server, added tasks are announced, a reassignment and a status change are stored`() {
        val main = AppSession.logInToMain().get()
        assertTrue(AppSession.waitFor { "Repair freight elevator" in AppSession.shownTexts(main.window.decorView) })
        push("type" to "task_cancelled", "pks" to "[1001]")
        assertTrue(AppSession.waitFor { backend.server.row("tasks", 1001L)["status"].asInt == 8 })
        push("type" to "tasks_added", "pks" to "[1003,1006]")
        assertTrue(notices("android.text").containsAll(listOf("1 task cancelled", "2 tasks added")))

        push("type" to "task_assigned", "pks" to "[1004]", "user" to "9b2e4d7a-1c3f-4e8b-a6d5-2f7c9e0b3d02")
        push("type" to "task_status", "pks" to "[1005]", "new_status" to "7")
        assertTrue(AppSession.waitFor { AppSession.stored("SELECT assigned_user, status FROM tasks WHERE pk IN (1004, 1005) ORDER BY pk") ==
            listOf("9b2e4d7a-1c3f-4e8b-a6d5-2f7c9e0b3d02|COMPLETED", "3f6c2a1e8b7d4c599e215a0d7f4b1c01|COMPLETED") })
    }

    @Test
    fun `epic pushes, a status push cancels the epic's tasks on the server, and a deleted epic is deleted here`() {
        val main = AppSession.logInToMain().get()
        assertTrue(AppSession.waitFor { "Repair freight elevator" in AppSession.shownTexts(main.window.decorView) })
        assertEquals(listOf("501"), AppSession.stored("SELECT pk FROM epic")) // the epic of today's tasks

        push("type" to "epic_status", "pks" to "[502]", "new_status" to "3")
        assertTrue(AppSession.waitFor { backend.server.row("tasks", 1002L)["status"].asInt == 8 })
        push("type" to "epic_deleted", "pks" to "[501]")
        assertTrue(AppSession.waitFor { AppSession.stored("SELECT pk FROM epic").isEmpty() })
        assertTrue(notices("android.text").containsAll(listOf("The epic status changed", "The epic was deleted")))
    }

    @Test
    fun `a planned-time push is shown and moves the task's planned start in the list`() {
        val main = AppSession.logInToMain().get()
        val texts = { AppSession.shownTexts(main.window.decorView) }
        val day = LocalDate.now(ZoneOffset.UTC) // the seeded task's, planned 07:00 to 09:00 UTC
        val shown = { time: String -> "${day.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))} $time" }
        val at = { time: String -> "${day}T$time:00" }
        assertTrue(AppSession.waitFor { "Quarterly maintenance, cooling unit A1" in texts() && shown("07:00") in texts() })
        push("type" to "task_change_planned_datetime", "sub_type" to "change_planned_start_at", "pks" to "[1001]",
            "old_planned_start_at" to at("07:00"), "new_planned_start_at" to at("10:30"))
        assertTrue("Planned time changed" in notices("android.title"))
        assertTrue(AppSession.waitFor { shown("10:30") in texts() && shown("07:00") !in texts() })
        push("type" to "task_change_planned_datetime", "sub_type" to "change_both_planned_datetime", "pks" to "[1001]", "old_planned_start_at" to at("10:30"),
            "new_planned_start_at" to at("11:00"), "old_planned_end_at" to at("09:00"), "new_planned_end_at" to at("13:00"))
        assertTrue(AppSession.waitFor { texts().containsAll(listOf(shown("11:00"), shown("13:00"))) })
    }

    @Test
    fun `a new push token is registered with the server, and a deleted user's push signs them out`() {
        val main = AppSession.logInToMain().get()
        assertTrue(AppSession.waitFor { "Repair freight elevator" in AppSession.shownTexts(main.window.decorView) })

        Robolectric.setupService(FCMService::class.java).onNewToken("token-1")
        assertTrue(AppSession.waitFor { backend.server.rows("push_devices").any { it["registration_id"].asString == "token-1" } })

        push("type" to "user_deleted")
        assertTrue(AppSession.waitFor { shadowOf(main).peekNextStartedActivity()?.component?.className == StartActivity::class.java.name })
    }

    @Test
    fun `a settings, product, permissions or log push enqueues its worker, which runs against the server once the device is online`() {
        val main = AppSession.logInToMain().get()
        assertTrue(AppSession.waitFor { "Repair freight elevator" in AppSession.shownTexts(main.window.decorView) })
        for ((type, worker) in listOf("user_settings_changed" to UpdateGpsSettingsWorker.workerName, "update_product_params" to UpdateProductParamsWorker.workerName,
                "permissions_changed" to UpdatePermissionWorker.workerName, "user_log" to LogWorker.workerName)) {
            push("type" to type)
            assertTrue(type, AppSession.waitFor { work(worker).any { it.state == WorkInfo.State.ENQUEUED && it.constraints.requiredNetworkType == NetworkType.CONNECTED } })
            AppSession.goOnline(worker)
            assertTrue(type, AppSession.waitFor { work(worker).all { it.state == WorkInfo.State.SUCCEEDED } }) // a failed request fails the work
        }
        assertTrue(backend.server.rows("user_logs").single()["file"] != null) // the location SDK's log went up as a file
    }

    @Test
    fun `a schedule push is shown and loads the timetable, whose day sets the finish alarms, and the start alarm reminds and runs its work`() {
        val main = AppSession.logInToMain().get()
        assertTrue(AppSession.waitFor { "Repair freight elevator" in AppSession.shownTexts(main.window.decorView) })
        push("type" to "user_schedule_added", "start_datetime" to "2026-12-16T06:00:00", "end_datetime" to "2026-12-16T15:00:00")
        assertTrue("Work schedule" in notices("android.title"))
        push("type" to "user_schedule_change_datetime", "sub_type" to "change_end_datetime", "old_end_datetime" to "2026-12-16T15:00:00", "new_end_datetime" to "2026-12-16T16:00:00")
        assertTrue(notices("android.bigText").any { it.startsWith("End of working time moved from") })

        assertTrue(AppSession.waitFor { work(UpdateScheduleWorker.workerName).isNotEmpty() })
        AppSession.goOnline(UpdateScheduleWorker.workerName) // the seeded days, 06:00 to 15:00 UTC, yesterday, today and tomorrow
        val alarms = shadowOf(main.getSystemService(AlarmManager::class.java))
        val alarm = { tag: String -> alarms.scheduledAlarms.firstOrNull { shadowOf(it.operation).savedIntent.action == tag } }
        assertTrue(AppSession.waitFor { alarm("TAG_FINISH_WORK") != null })
        val today = LocalDate.now(ZoneOffset.UTC).atTime(15, 0).toInstant(ZoneOffset.UTC)
        val end = if (Instant.now().isBefore(today)) today else today.plus(1, ChronoUnit.DAYS) // the day under way or the next
        assertEquals(end.toEpochMilli(), alarm("TAG_FINISH_WORK")!!.triggerAtTime)
        assertEquals(end.minus(10, ChronoUnit.MINUTES).toEpochMilli(), alarm("TAG_PRE_FINISH_WORK")!!.triggerAtTime)

        // the day was finished yesterday: during the working day the start reminder is due in 5 s, before it the day's start
        alarm("TAG_START_WORK")?.operation?.send() // (the device fires one already due by itself)
        assertTrue(AppSession.waitFor { "Work has started" in notices("android.title") })
        assertTrue(AppSession.waitFor { work("TAG_START_WORK").single().state == WorkInfo.State.SUCCEEDED })
        assertTrue(backend.server.workDayLog().toString(), AppSession.waitFor { backend.server.workDayLog() == listOf(4 to 3) }) // auto-finish is on: the start alarm starts the day
        alarm("TAG_AUTO_FINISH_WORK")!!.operation!!.send()
        assertTrue(AppSession.waitFor { work("TAG_AUTO_FINISH_WORK").singleOrNull()?.state == WorkInfo.State.SUCCEEDED })
        assertTrue(backend.server.workDayLog().toString(), AppSession.waitFor { backend.server.workDayLog() == listOf(4 to 3, 3 to 4) }) // and the auto-finish alarm ends it
    }

    @Test
    fun `the reminder the start-work alarm fires while the day is not started is shown`() {
        val main = AppSession.logInToMain().get()
        assertTrue(AppSession.waitFor { "Repair freight elevator" in AppSession.shownTexts(main.window.decorView) }) // the day was finished yesterday
        // the alarm's intent, as AlarmScheduler sets it: AlarmWorkReceiver hands it on to the reminder's receiver
        main.sendBroadcast(AlarmWorkReceiver.createIntent<StartWorkWorker, StartWorkNotificationReceiver>(main, null, null, StartWorkNotificationReceiver::class.java, "TAG_AFTER_START_WORK"))
        assertTrue(AppSession.waitFor { main.getString(R.string.notification_start_work_day_title) in notices("android.title") })
    }

    @Test
    fun `after a reboot the work alarms are set again, and the network state, a shutdown and the GPS state go to the server once the device is online`() {
        val main = AppSession.logInToMain().get()
        assertTrue(AppSession.waitFor { "Repair freight elevator" in AppSession.shownTexts(main.window.decorView) })
        push("type" to "user_schedule_added", "start_datetime" to "2026-12-16T06:00:00", "end_datetime" to "2026-12-16T15:00:00")
        assertTrue(AppSession.waitFor { work(UpdateScheduleWorker.workerName).isNotEmpty() })
        AppSession.goOnline(UpdateScheduleWorker.workerName) // the timetable, whose days set the work alarms
        val alarms = main.getSystemService(AlarmManager::class.java)
        val events = { work(WorkEventsWorker.workerName) }
        assertTrue(AppSession.waitFor { shadowOf(alarms).scheduledAlarms.isNotEmpty() && events().all { it.state.isFinished } })
        val earlier = events().size
        shadowOf(alarms).scheduledAlarms.forEach { alarms.cancel(it.operation) } // a reboot drops them
        main.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED)) // as the system sends it once the device is up
        assertTrue(AppSession.waitFor { events().size > earlier && events().all { it.state == WorkInfo.State.SUCCEEDED } })
        assertTrue(shadowOf(alarms).scheduledAlarms.isNotEmpty())

        main.sendBroadcast(Intent(Intent.ACTION_SHUTDOWN))
        main.sendBroadcast(Intent(LocationManager.PROVIDERS_CHANGED_ACTION))

        val sent = listOf(EventInfoManager.EVENT_NETWORK_ON, EventInfoManager.EVENT_PERIODIC, EventInfoManager.EVENT_GPS_ON)
        // all three stored before the device goes online: an event stored while the upload runs waits for the next event
        assertTrue(AppSession.waitFor { AppSession.stored("SELECT event FROM event_table").map { it.toInt() }.containsAll(sent) && work(EventInfoWorker::class.java.name).isNotEmpty() })
        assertTrue(AppSession.waitFor { AppSession.goOnline(EventInfoWorker::class.java.name); backend.server.rows("device_actions").map { it["type"].asInt }.containsAll(sent) })
    }
}

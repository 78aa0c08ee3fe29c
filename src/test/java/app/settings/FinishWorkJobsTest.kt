package app.settings

import aldalia.com.aldalia.AppSession
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.workers.UpdateScheduleWorker
import aldalia.com.aldalia.presentation.ui.MainActivity
import aldalia.com.aldalia.presentation.ui.start.StartActivity
import android.view.View
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.row
import stubs.server.workDayLog

/** The lock after the scheduled end of work, from the app's start against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class FinishWorkJobsTest {

    @get:Rule
    val backend = AppSession.Backend()

    /** The manager moves the end of today's schedule (UTC, as the stand-in reads it) to [end]; the app hears of it by push. */
    private fun moveTodaysEnd(end: Instant) {
        val today = backend.server.row("schedule", 2)
        val old = today["end_datetime"].asString
        today.addProperty("start_datetime", utc(end.minusSeconds(8 * 3600)))
        today.addProperty("end_datetime", utc(end))
        AppSession.push("type" to "user_schedule_change_datetime", "sub_type" to "change_end_datetime", "old_end_datetime" to old, "new_end_datetime" to utc(end))
        assertTrue(AppSession.waitFor { AppSession.work(UpdateScheduleWorker.workerName).isNotEmpty() })
        AppSession.goOnline(UpdateScheduleWorker.workerName)
    }

    @Test
    fun `ten minutes after the scheduled end a started day locks the tasks until the day is finished`() {
        val first = AppSession.logInToMain()
        val start = first.get().findViewById<View>(R.id.imageViewStartWork)
        assertTrue(AppSession.waitFor { start.isShown })
        start.performClick() // the day is finished: start it from the task list
        assertTrue(AppSession.waitFor { backend.server.workDayLog() == listOf(4 to 3) })

        moveTodaysEnd(Instant.now().minusSeconds(600 - 20)) // the first lock window opens in 20 s
        assertTrue(AppSession.waitFor { AppSession.shown(first.get(), R.id.updateButton) != null }) // the schedule changed: restart
        first.get().findViewById<View>(R.id.updateButton).performClick()
        assertEquals(StartActivity::class.java.name, AppSession.nextStarted(first.get())?.component?.className)
        first.pause().stop().destroy()
        val restart = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, AppSession.nextStarted(restart)).setup().get()
        assertTrue(AppSession.waitFor(5) { AppSession.shown(main, R.id.submit) != null }.not())

        assertTrue(AppSession.waitFor(30) { AppSession.shown(main, R.id.submit) != null }) // locked
        main.findViewById<View>(R.id.submit).performClick() // finish the day
        assertTrue(AppSession.waitFor { backend.server.workDayLog() == listOf(4 to 3, 3 to 4) })
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.submit) == null })
    }
}

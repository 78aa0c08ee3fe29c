package app.taskdetail

import aldalia.com.aldalia.AppSession
import aldalia.com.aldalia.R
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.rows

/** A seeded task, opened from the task list after a login against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TaskJobsTest {

    @get:Rule
    val backend = AppSession.Backend()

    @Test
    fun `a task opens with its form and its info, and Start puts it in progress on the server`() {
        val main = AppSession.logInToMain().get()
        val texts = { AppSession.shownTexts(main.window.decorView) }
        assertTrue(AppSession.waitFor { "Quarterly maintenance, cooling unit A1" in texts() })

        AppSession.tapRow(main.window.decorView, "Quarterly maintenance, cooling unit A1")
        assertTrue(AppSession.waitFor { "Technician notes" in texts() && "Jonas Weber" in texts() }) // a form field; the contact card

        main.findViewById<View>(R.id.btnTaskAction).performClick() // Start
        val task = { backend.server.rows("tasks").first { it["pk"].asLong == 1001L } }
        assertTrue(AppSession.waitFor { task()["status"].asInt == 4 && backend.server.rows("task_logs").isNotEmpty() }) // IN_PROGRESS, logged
        val log = backend.server.rows("task_logs").single()
        assertEquals(1 to 4, log["from_status"].asInt to log["to_status"].asInt)
    }
}

package app.taskdetail

import aldalia.com.aldalia.App
import aldalia.com.aldalia.AppSession
import aldalia.com.aldalia.R
import android.view.View
import android.widget.CheckBox
import app.prefs.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.row

/** A started task's screen, after a login against the backend stand-in: pause and resume, required fields, yes/no answers. */
@RunWith(RobolectricTestRunner::class)
class TaskWorkJobsTest {

    @get:Rule
    val backend = AppSession.Backend()

    private val name = "Quarterly maintenance, cooling unit A1"
    private val serverStatus get() = backend.server.row("tasks", 1001L)["status"].asInt
    private val localStatus get() = AppSession.stored("SELECT status FROM current_tasks WHERE pk = 1001").single()

    @Test
    fun `a started task stays current when its screen is left, and its row opens it again`() {
        val main = startSeededTask(backend)
        AppSession.shown(main, R.id.ivToolbarBack)!!.performClick()
        assertTrue(AppSession.waitFor { !onCurrentTask(main) && name in AppSession.shownTexts(main.window.decorView) })
        AppSession.tapRow(main.window.decorView, name)
        assertTrue(AppSession.waitFor { onCurrentTask(main) && "Technician notes" in AppSession.shownTexts(main.window.decorView) })
        assertEquals(1001L, AppPreferences(App.instance).currentTaskId)
    }

    @Test
    fun `a paused task stays paused, here and on the server, until Start resumes it`() {
        val main = startSeededTask(backend)
        main.findViewById<View>(R.id.btnTaskAction).performClick() // pause
        assertTrue(AppSession.waitFor { serverStatus == 5 })
        assertFalse(AppSession.waitFor(3) { serverStatus != 5 }) // no later upload takes it back
        assertEquals("ON_PAUSE", localStatus)

        assertTrue(AppSession.waitFor { name in AppSession.shownTexts(main.window.decorView) })
        AppSession.tapRow(main.window.decorView, name)
        assertTrue(AppSession.waitFor { "Technician notes" in AppSession.shownTexts(main.window.decorView) })
        main.findViewById<View>(R.id.btnTaskAction).performClick() // Start again
        assertTrue(AppSession.waitFor(30) { serverStatus == 4 && localStatus == "IN_PROGRESS" })
        assertEquals(1001L, AppPreferences(App.instance).currentTaskId)
    }

    @Test
    fun `a form's required field stays required after a Start saves another form`() {
        val main = startSeededTask(backend) // saves the task's own form
        main.findViewById<View>(R.id.ivSideAction).performClick() // the cancel form, synced before the Start
        assertTrue(AppSession.waitFor { "Reason" in AppSession.shownTexts(main.window.decorView) })
        val reason = AppSession.rowOf(main.window.decorView, "Reason")
        assertTrue(reason.findViewById<View>(R.id.ivDefaultTextRequired).isShown)
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp") // every field of the form in view
    fun `a yes answer shows ticked`() {
        val main = startSeededTask(backend)
        AppSession.tapRow(main.window.decorView, "Unit working") // answered yes
        assertTrue(AppSession.waitFor { AppSession.stored("SELECT value FROM current_report_form_results WHERE task_id = 1001 AND form_field = 102") == listOf("true") })
        val box = { AppSession.views(AppSession.rowOf(main.window.decorView, "Unit working")).filterIsInstance<CheckBox>().single() }
        assertTrue(AppSession.waitFor { box().isChecked })
    }
}

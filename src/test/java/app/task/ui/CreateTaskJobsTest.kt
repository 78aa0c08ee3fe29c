package app.task.ui

import aldalia.com.aldalia.AppSession
import aldalia.com.aldalia.R
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubs.server.addRow
import stubs.server.row
import stubs.server.rows

/** The create-task screen, from the task list's create button or a task's settings, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp") // the whole form in view
class CreateTaskJobsTest {

    @get:Rule
    val backend = AppSession.Backend()

    private val main by lazy { AppSession.logInToMain().get() }
    private val texts get() = AppSession.shownTexts(main.window.decorView)
    private fun shown(id: Int) = AppSession.shown(main, id)

    /** Opens a picker from its row of the form, finds [option] through the picker's search when [search] is given, taps it and confirms with the toolbar's done. */
    private fun pick(row: Int, option: String, search: String? = null) {
        shown(row)!!.performClick()
        if (search != null) {
            assertTrue(AppSession.waitFor { shown(R.id.action_search) != null })
            shown(R.id.action_search)!!.performClick()
            main.findViewById<EditText>(androidx.appcompat.R.id.search_src_text).setText(search)
        }
        assertTrue(option, AppSession.waitFor { option in texts })
        // found options come without the picker's no-results note
        assertFalse(option, AppSession.waitFor(2) { AppSession.views(main.window.decorView).any { it.id == R.id.groupNoResultSearch && it.isShown } })
        AppSession.tapRow(main.window.decorView, option)
        if (search != null) { // the search folds away with the toolbar's collapse button, and done shows again
            AppSession.views(main.window.decorView).first { it is ImageButton && it.isShown && it.contentDescription == main.getString(androidx.appcompat.R.string.abc_toolbar_collapse_description) }.performClick()
        }
        assertTrue(AppSession.waitFor { shown(R.id.action_done)?.isEnabled == true })
        shown(R.id.action_done)!!.performClick()
        assertTrue(AppSession.waitFor { shown(R.id.btnCreate) != null })
    }

    private fun describe(text: String) {
        shown(R.id.clDescription)!!.performClick()
        assertTrue(AppSession.waitFor { shown(R.id.descriptionInput) != null })
        main.findViewById<EditText>(R.id.descriptionInput).setText(text)
        shown(R.id.action_done)!!.performClick()
        assertTrue(AppSession.waitFor { text in texts && shown(R.id.btnCreate) != null })
    }

    @Test
    fun `a task made with company, location, contact, asset, form, assignee, description and date is on the server and in the list`() {
        assertTrue(AppSession.waitFor { "Repair freight elevator" in texts })
        main.findViewById<View>(R.id.bCreateTask).performClick()
        assertTrue(AppSession.waitFor { shown(R.id.btnCreate) != null })

        pick(R.id.clCompany, "Nordmarkt AG", search = "Nord")
        // the location is a required choice still missing: its row is marked and the task can't be saved
        assertFalse(shown(R.id.btnCreate)!!.isEnabled)
        assertEquals(ContextCompat.getColor(main, R.color.colorFocus), (shown(R.id.clLocation)!!.background as ColorDrawable).color)
        pick(R.id.clLocation, "Nordmarkt Hamburg-Altona")
        pick(R.id.clContact, "Jonas Weber", search = "Jonas")
        pick(R.id.clAsset, "Cooling unit A1")
        pick(R.id.clForms, "Quick check")
        pick(R.id.clAssignee, "Marc Olsen")
        shown(R.id.textViewAssignToMe)!!.performClick() // back to the user
        assertTrue(AppSession.waitFor { "Anna Berg" in texts })
        describe("Check the door seals")
        shown(R.id.tvStartDate)!!.performClick() // the date picker's OK on the day it offers
        assertTrue(AppSession.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        ShadowDialog.getLatestDialog().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        assertTrue(AppSession.waitFor { shown(R.id.btnCreate)?.isEnabled == true })
        shown(R.id.btnCreate)!!.performClick()

        val made = { backend.server.rows("tasks").firstOrNull { it["description"]?.asString == "Check the door seals" } }
        assertTrue(AppSession.waitFor { made() != null })
        val task = made()!!
        assertEquals(listOf(11L, 101L, 201L, 3L), listOf(task["location"].asLong, task["contacts"].asJsonArray[0].asLong,
            task["assets"].asJsonArray[0].asLong, task["main_report_form"].asLong))
        assertEquals("3f6c2a1e-8b7d-4c59-9e21-5a0d7f4b1c01", task["assigned_user"].asString) // Anna Berg

        assertTrue(AppSession.waitFor { "Repair freight elevator" in texts }) // back on the list; a pull to refresh brings the new task
        val list = main.supportFragmentManager.fragments.flatMap { AppSession.fragmentsUnder(it) }.first { it is tasklist.ui.TaskListFragment }
        (list as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(AppSession.waitFor { "Check the door seals" in texts })
    }

    /** Opens the seeded task's settings: the edit form, filled from the stored task. */
    private fun openSettings() {
        assertTrue(AppSession.waitFor { "Quarterly maintenance, cooling unit A1" in texts })
        AppSession.tapRow(main.window.decorView, "Quarterly maintenance, cooling unit A1")
        assertTrue(AppSession.waitFor { shown(R.id.ivTaskSettings) != null })
        shown(R.id.ivTaskSettings)!!.performClick()
        assertTrue(AppSession.waitFor { "Clean condenser, check temperatures." in texts && shown(R.id.btnCreate) != null })
    }

    private val task get() = backend.server.row("tasks", 1001L)

    @Test
    fun `a task's settings edit it, and the server holds the change with the task's contacts and asset`() {
        backend.server.addRow("assets", backend.server.row("assets", 201L).deepCopy().apply { addProperty("pk", 205); addProperty("name", "Cooling unit A2") })
        task.add("contacts", JsonArray().apply { add(101); add(103) })
        task.add("assets", JsonArray().apply { add(205) }) // the second asset at its location
        openSettings()
        assertTrue("Cooling unit A2" in texts) // the task's own asset

        describe("Also check the fans")
        shown(R.id.btnCreate)!!.performClick()
        assertTrue(AppSession.waitFor { task["description"].asString == "Also check the fans" })
        assertEquals(listOf(listOf(101L, 103L), listOf(205L)), listOf("contacts", "assets").map { key -> task[key].asJsonArray.map { it.asLong } })
    }

    @Test
    fun `a quick second tap on the performer's remove, as the row fades away, leaves the form with no performer`() {
        openSettings()
        pick(R.id.clAssignee, "Marc Olsen")
        val remove = { AppSession.views(main.window.decorView).firstOrNull { it.id == R.id.removeAssignee && it.isShown } }
        assertTrue(AppSession.waitFor { remove() != null })
        val icon = remove()!!
        repeat(2) { icon.performClick() } // on a device the fading row still takes the second tap
        assertTrue(AppSession.waitFor { remove() == null && shown(R.id.btnCreate) != null })
    }

    @Test
    fun `a task given to another performer in its settings is theirs on the server, and the form closes`() {
        openSettings()
        pick(R.id.clAssignee, "Marc Olsen")
        shown(R.id.btnCreate)!!.performClick()
        assertTrue(AppSession.waitFor { task["assigned_user"].asString == "9b2e4d7a-1c3f-4e8b-a6d5-2f7c9e0b3d02" })
        assertTrue(AppSession.waitFor { shown(R.id.btnCreate) == null })
    }
}

package app.comments

import aldalia.com.aldalia.AppSession
import aldalia.com.aldalia.R
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.crm2.tapToolbar
import assignee.AssigneeSearchFragment
import assignee.AssigneeSearchPresenter
import com.google.android.material.tabs.TabLayout
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.rows
import java.io.File
import java.util.Calendar

/** A seeded task's remark and comments, and an epic's possible performers, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class TaskRemarkCommentJobsTest {

    @get:Rule
    val backend = AppSession.Backend()

    private val main by lazy { AppSession.logInToMain().get() }
    private val texts get() = AppSession.shownTexts(main.window.decorView)
    private fun shown(id: Int) = AppSession.shown(main, id)

    private fun openTask() {
        assertTrue(AppSession.waitFor { "Quarterly maintenance, cooling unit A1" in texts })
        AppSession.tapRow(main.window.decorView, "Quarterly maintenance, cooling unit A1")
        assertTrue(AppSession.waitFor { "Technician notes" in texts })
    }

    @Test
    fun `a remark on a task, with a photo, is a task linked to it on the server and in the backlog`() {
        openTask()
        shown(R.id.ivAssignee)!!.performClick()
        assertTrue(AppSession.waitFor { shown(R.id.btnCreateRemark) != null && "Anna Berg" in texts }) // the task's assignee
        main.findViewById<EditText>(R.id.etTitle).setText("Door seal torn")
        main.findViewById<EditText>(R.id.etDescription).setText("Needs a new seal")
        val date = { id: Int -> main.findViewById<TextView>(id).text.toString() }
        val (start, end) = date(R.id.tvStartDate) to date(R.id.tvEndDate)
        shown(R.id.tvEndDate)!!.performClick() // the end moves two days on, the start stays
        assertTrue(AppSession.waitFor { (main.supportFragmentManager.findFragmentByTag("date") as? DialogFragment)?.dialog?.isShowing == true })
        val picker = main.supportFragmentManager.findFragmentByTag("date") as DatePickerDialog
        val later = Calendar.getInstance().apply { add(Calendar.DATE, 2) }
        picker.onDayOfMonthSelected(later[Calendar.YEAR], later[Calendar.MONTH], later[Calendar.DATE])
        picker.dialog!!.findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        assertTrue(AppSession.waitFor { date(R.id.tvEndDate) != end })
        assertEquals(start, date(R.id.tvStartDate))

        shown(R.id.tvAddPhoto)!!.performClick() // the camera app writes its picture where the remark asks, and answers OK
        val camera = shadowOf(main).nextStartedActivityForResult
        val output = camera.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        File(main.cacheDir, output.path!!.removePrefix("/cache/")).writeBytes(byteArrayOf(-1, -40, -1, -39))
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null)
        shown(R.id.btnCreateRemark)!!.performClick()

        val remark = { backend.server.rows("tasks").firstOrNull { it["name"].asString == "Door seal torn" } }
        assertTrue(AppSession.waitFor { remark() != null })
        assertEquals(listOf(1001L, 2L, 1L), listOf(remark()!!["linked_task"].asLong, remark()!!["task_type"].asLong, remark()!!["images"].asJsonArray.size().toLong())) // linked, a remark, the photo

        assertTrue(AppSession.waitFor { "Technician notes" in texts }) // back on the task
        shown(R.id.ivPrimaryAction)!!.performClick() // the task's close: back to the task list
        assertTrue(AppSession.waitFor { "Repair freight elevator" in texts })
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select() // the backlog: today's tasks from the server
        assertTrue(AppSession.waitFor { "Door seal torn" in texts })
    }

    @Test
    fun `the remark's performer is found through the picker's search and the remark is saved with them`() {
        openTask()
        shown(R.id.ivAssignee)!!.performClick()
        assertTrue(AppSession.waitFor { shown(R.id.btnCreateRemark) != null && "Anna Berg" in texts })
        shown(R.id.clAssignee)!!.performClick() // the performer picker
        assertTrue(AppSession.waitFor { "Marc Olsen" in texts })
        tapToolbar(main, R.id.toolbar, R.id.beforeRightButton) // its search
        assertTrue(AppSession.waitFor { shown(R.id.etSearch) != null })
        // the search starts listening for the typed text from a background thread once it is open; a user types later than that
        val search = main.supportFragmentManager.fragments.flatMap { AppSession.fragmentsUnder(it) }.filterIsInstance<AssigneeSearchFragment>().single().presenter
        val typing = AssigneeSearchPresenter::class.java.getDeclaredField("querySubject").apply { isAccessible = true }.get(search) as PublishSubject<*>
        assertTrue(AppSession.waitFor { typing.hasObservers() })
        main.findViewById<EditText>(R.id.etSearch).setText("Marc")
        val found = { AppSession.shownTexts(main.findViewById(R.id.rvSearch)) }
        assertTrue(AppSession.waitFor { "Marc Olsen" in found() && "Anna Berg" !in found() })
        AppSession.tickRow(main.findViewById(R.id.rvSearch), "Marc Olsen")
        assertTrue(AppSession.waitFor { shown(R.id.btnSearch) != null })
        shown(R.id.btnSearch)!!.performClick() // the search's confirm
        assertTrue(AppSession.waitFor { shown(R.id.etSearch) == null }) // back on the picker
        tapToolbar(main, R.id.toolbar, R.id.rightButton) // the picker's confirm
        assertTrue(AppSession.waitFor { shown(R.id.btnCreateRemark) != null && "Marc Olsen" in texts })
        main.findViewById<EditText>(R.id.etTitle).setText("Check the fan")
        shown(R.id.btnCreateRemark)!!.performClick()
        assertTrue(AppSession.waitFor { backend.server.rows("tasks").any { it["name"].asString == "Check the fan" && it["creator"].asString == "9b2e4d7a-1c3f-4e8b-a6d5-2f7c9e0b3d02" } }) // Marc
    }

    @Test
    fun `a comment written on a task is stored and listed under the earlier ones`() {
        openTask()
        val tabs = AppSession.views(main.window.decorView).filterIsInstance<TabLayout>().first { t -> (0 until t.tabCount).any { t.getTabAt(it)!!.text == "Comments" } }
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Comments" }.select()
        assertTrue(AppSession.waitFor { "The store asks you to call 30 minutes before arrival." in texts })

        shown(R.id.linearLayoutAddComment)!!.performClick()
        assertTrue(AppSession.waitFor { shown(R.id.editTextComment) != null })
        main.findViewById<EditText>(R.id.editTextComment).setText("Arrived, starting now")
        shown(R.id.imageViewSend)!!.performClick()

        assertTrue(AppSession.waitFor { backend.server.rows("comments").any { it["text"].asString == "Arrived, starting now" && it["target_id"].asLong == 1001L } })
        assertTrue(AppSession.waitFor { "Arrived, starting now" in texts && "The store asks you to call 30 minutes before arrival." in texts })
    }

    @Test
    fun `an epic's possible performers are listed from its description`() {
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertTrue(AppSession.waitFor { "Nordmarkt service contract" in texts })
        AppSession.tapRow(main.window.decorView, "Nordmarkt service contract")
        assertTrue(AppSession.waitFor { shown(R.id.assigneeLayout) != null })

        shown(R.id.assigneeLayout)!!.performClick()
        assertTrue(AppSession.waitFor { "Possible performers" in texts && "Marc" in texts && "Anna" in texts })
    }
}

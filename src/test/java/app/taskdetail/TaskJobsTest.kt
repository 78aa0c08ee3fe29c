package app.taskdetail

import aldalia.com.aldalia.AppSession
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.MainActivity
import aldalia.com.aldalia.presentation.ui.view.SignatureView
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.media.MediaRecorder
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import barcode.BarcodeFragment
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaRecorder
import stubs.server.row
import stubs.server.rows
import java.io.File

/** The device's microphone: what the recorder stops on is in its file, as on a phone. */
@Implements(MediaRecorder::class)
class Microphone : ShadowMediaRecorder() {
    @Implementation
    override fun stop() {
        super.stop()
        File(outputPath).writeBytes(ByteArray(64) { it.toByte() })
    }
}

/** Logs in, opens the seeded task of today from the list and starts it: in progress on the server, its form on the current task's screen. */
internal fun startSeededTask(backend: AppSession.Backend, session: ActivityController<MainActivity> = AppSession.logInToMain()): MainActivity {
    val main = session.get()
    val texts = { AppSession.shownTexts(main.window.decorView) }
    assertTrue(AppSession.waitFor { "Quarterly maintenance, cooling unit A1" in texts() })
    AppSession.tapRow(main.window.decorView, "Quarterly maintenance, cooling unit A1")
    assertTrue(AppSession.waitFor { "Technician notes" in texts() })
    main.findViewById<View>(R.id.btnTaskAction).performClick() // Start: the task becomes the current one
    // on the server once the location lookups time out, as on a device before the form is done
    assertTrue(AppSession.waitFor(30) { backend.server.row("tasks", 1001L)["status"].asInt == 4 })
    assertTrue(AppSession.waitFor { onCurrentTask(main) && "Technician notes" in texts() })
    return main
}

/** The current task's screen is open. */
internal fun onCurrentTask(main: MainActivity) =
    main.supportFragmentManager.fragments.flatMap { AppSession.fragmentsUnder(it) }.any { it is taskdetail.CurrentTaskFragment }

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
        assertTrue(texts().toString(), "Clean condenser, check temperatures." in texts()) // the info card's description

        main.findViewById<View>(R.id.btnTaskAction).performClick() // Start
        val task = { backend.server.rows("tasks").first { it["pk"].asLong == 1001L } }
        assertTrue(AppSession.waitFor(30) { task()["status"].asInt == 4 }) // IN_PROGRESS (the location lookups time out first)
        assertTrue(AppSession.waitFor { backend.server.rows("task_logs").isNotEmpty() }) // and logged
        val log = backend.server.rows("task_logs").single()
        assertEquals(1 to 4, log["from_status"].asInt to log["to_status"].asInt)
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp", shadows = [Microphone::class]) // every field of the form in view
    fun `a started task's form gets a value of each field kind and the task is finished, and the server holds it completed with its results`() {
        val main = startSeededTask(backend)
        val texts = { AppSession.shownTexts(main.window.decorView) }
        val task = { backend.server.rows("tasks").first { it["pk"].asLong == 1001L } }
        val finish = { main.findViewById<View>(R.id.ivProgressAction) }
        assertTrue(AppSession.waitFor { finish()?.isShown == true })
        assertTrue(AppSession.waitFor { !finish().isEnabled }) // required fields are empty

        fun type(field: String, value: String) { // free text and number: the text dialog
            AppSession.tapRow(main.window.decorView, field)
            assertTrue(AppSession.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<EditText>(R.id.textInput).setText(value)
            dialog.findViewById<View>(R.id.confirmButton).performClick()
            assertTrue(AppSession.waitFor { value in texts() })
        }
        fun pick(field: String, option: String, kind: Class<out CompoundButton>) { // single and multi choice: tick the option, confirm
            AppSession.tapRow(main.window.decorView, field)
            val root = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: main.window.decorView }
            assertTrue(AppSession.waitFor { root().findViewById<View>(R.id.tvConfirm)?.isShown == true && option in AppSession.shownTexts(root()) })
            AppSession.views(root()).filterIsInstance<ViewGroup>().last { option in AppSession.shownTexts(it) && AppSession.views(it).any(kind::isInstance) }
                .let { row -> AppSession.views(row).first(kind::isInstance).performClick() }
            root().findViewById<View>(R.id.tvConfirm).performClick()
            assertTrue(AppSession.waitFor { option in texts() })
        }
        fun pickDate(field: String) { // date and time: the picker's OK on the day and time it offers
            AppSession.tapRow(main.window.decorView, field)
            assertTrue(AppSession.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
            ShadowDialog.getLatestDialog().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
            assertTrue(AppSession.waitFor { ShadowDialog.getLatestDialog()?.isShowing != true })
        }
        type("Technician notes", "Condenser cleaned")
        type("Temperature (°C)", "5")
        AppSession.tapRow(main.window.decorView, "Unit working") // boolean: a tap answers it
        pick("Condition", "Fair", RadioButton::class.java)
        pick("Replaced parts", "Filter", CheckBox::class.java)
        pickDate("Inspection date")
        pickDate("Arrival time")
        AppSession.tapRow(main.window.decorView, "Voice memo") // audio: record, stop, save
        val shown = { id: Int -> AppSession.shown(main, id) }
        assertTrue(AppSession.waitFor { shown(R.id.recordButton) != null })
        repeat(2) { shown(R.id.recordButton)!!.performClick() }
        assertTrue(AppSession.waitFor { shown(R.id.saveButton) != null })
        shown(R.id.saveButton)!!.performClick()
        assertTrue(AppSession.waitFor { "Asset code" in texts() })
        AppSession.tapRow(main.window.decorView, "Asset code") // barcode: the scanner hands over what the camera read
        assertTrue(AppSession.waitFor { main.findViewById<View>(R.id.scannerBackButton)?.isShown == true })
        val scanner = main.supportFragmentManager.fragments.flatMap { AppSession.fragmentsUnder(it) }.first { it is BarcodeFragment } as BarcodeFragment
        scanner.handleResult(Result("INV-0201", null, null, BarcodeFormat.QR_CODE))
        assertTrue(AppSession.waitFor { main.findViewById<View>(R.id.confirmButton)?.isShown == true })
        main.findViewById<View>(R.id.confirmButton).performClick()
        main.findViewById<View>(R.id.scannerBackButton).performClick()
        assertTrue(AppSession.waitFor { "INV-0201" in texts() })

        assertTrue(AppSession.waitFor { runCatching { AppSession.tapRow(main.window.decorView, "Photo of the unit") }.isSuccess }) // photo: the camera stand-in hands a picture
        assertTrue(AppSession.waitFor { main.findViewById<View>(R.id.ivCapture)?.isShown == true })
        main.findViewById<View>(R.id.ivCapture).performClick()
        assertTrue(AppSession.waitFor { main.findViewById<View>(R.id.ivCaptureSave)?.isShown == true })
        main.findViewById<View>(R.id.ivCaptureSave).performClick()
        assertTrue(AppSession.waitFor { "1" in AppSession.shownTexts(main.findViewById(R.id.tvPhotoCount)) })
        val bar = main.findViewById<Toolbar>(R.id.toolbar)
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }.performClick() // back to the form

        assertTrue(AppSession.waitFor { "Customer signature" in texts() })
        AppSession.tapRow(main.window.decorView, "Customer signature") // signature: one stroke
        assertTrue(AppSession.waitFor { main.findViewById<View>(R.id.signatureView) != null })
        val pad = main.findViewById<View>(R.id.signatureView)
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 80f, MotionEvent.ACTION_UP to 140f)) {
            pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, x / 2, 0))
        }
        main.findViewById<View>(R.id.ivConfirm).performClick()

        assertTrue(AppSession.waitFor { "Customer signature" in texts() && finish().isEnabled })
        finish().performClick()
        val results = { backend.server.rows("form_results").filter { it["task"].asLong == 1001L } }
        val answered = { field: Long -> results().any { it["form_field"].asLong == field } }
        // COMPLETED_WAIT_FILES or, once the files are up, COMPLETED; the photo, audio and signature results are there
        assertTrue("${task()} ${results()}", AppSession.waitFor(30) { task()["status"].asInt in 6..7 && listOf(107L, 108L, 110L).all(answered) })
        val value = { field: Long -> results().single { it["form_field"].asLong == field }["value"].asString }
        assertEquals(listOf("Condenser cleaned", "5", "INV-0201"), listOf(value(100L), value(101L), value(109L)))
        for (field in 102L..106L) assertTrue("field $field", answered(field)) // boolean, choices, date, time

        // The files: sent by the sync, or else from the upload button of the task's row while it waits for them
        val fileUp = { field: Long -> results().any { it["form_field"].asLong == field && it.has("file") } }
        val filesUp = { task()["status"].asInt == 7 && listOf(107L, 108L, 110L).all(fileUp) }
        if (!AppSession.waitFor { filesUp() }) {
            val upload = { AppSession.views(main.window.decorView).lastOrNull { it.id == R.id.textViewUploadFiles && it.isShown } }
            assertTrue(AppSession.waitFor { upload() != null })
            upload()!!.performClick()
        }
        assertTrue("${task()} ${results()}", AppSession.waitFor(30) { filesUp() })
    }

    /** Opens [field]'s dialog on the started task's form, turns the device and finds the form again. */
    private fun turnWithDialogOf(field: String) {
        val session = AppSession.logInToMain()
        val main = startSeededTask(backend, session)
        AppSession.tapRow(main.window.decorView, field)
        assertTrue(AppSession.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        session.configurationChange(Configuration(main.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE }).visible()
        assertTrue(AppSession.waitFor { "Technician notes" in AppSession.shownTexts(session.get().window.decorView) })
    }

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun `the device turning while a single choice's dialog is open brings the task's form back`() = turnWithDialogOf("Condition")

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun `the device turning while a multiple choice's dialog is open brings the task's form back`() = turnWithDialogOf("Replaced parts")

    @Test
    @Config(qualifiers = "w400dp-h2000dp")
    fun `the device turning while a text field's dialog is open brings the task's form back`() = turnWithDialogOf("Technician notes")

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun `a stored signature the pad gets before its first layout shows whole once the pad is laid out`() {
        val pad = SignatureView(RuntimeEnvironment.getApplication()) // the signature screen's stored image can come before the layout
        pad.draw(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }, 0f, 0f, null)
        pad.layout(0, 0, 400, 300)
        assertEquals(400 to 300, pad.bitmap.width to pad.bitmap.height)
        assertEquals(Color.BLUE, pad.bitmap.getPixel(50, 50))
    }

    @Test
    fun `a task is cancelled through its cancel form, and the server holds it cancelled`() {
        val main = AppSession.logInToMain().get()
        val texts = { AppSession.shownTexts(main.window.decorView) }
        assertTrue(AppSession.waitFor { "Quarterly maintenance, cooling unit A1" in texts() })
        AppSession.tapRow(main.window.decorView, "Quarterly maintenance, cooling unit A1")
        assertTrue(AppSession.waitFor { "Technician notes" in texts() })

        main.findViewById<View>(R.id.ivSideAction).performClick() // the cancel form, with the seeded cancel form's fields
        assertTrue(AppSession.waitFor { "Cancel task" in texts() && "Reason" in texts() })
        main.findViewById<View>(R.id.btnSubmit).performClick()
        val task = { backend.server.rows("tasks").first { it["pk"].asLong == 1001L } }
        assertTrue(AppSession.waitFor(30) { task()["status"].asInt == 8 }) // CANCELLED
    }

    @Test
    fun `a finished task's results show read-only in its backlog detail`() {
        val tasks = backend.server.rows("tasks")
        val today = tasks.first { it["pk"].asLong == 1001L }
        val done = tasks.first { it["pk"].asLong == 1004L } // completed, with results
        for (key in listOf("planned_start_at", "planned_end_at")) done.add(key, today[key]) // in the backlog's default day
        val main = AppSession.logInToMain().get()
        val texts = { AppSession.shownTexts(main.window.decorView) }
        assertTrue(AppSession.waitFor { "Repair freight elevator" in texts() })
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select() // backlog
        assertTrue(AppSession.waitFor { "Install temperature sensor" in texts() })

        AppSession.tapRow(main.window.decorView, "Install temperature sensor")
        assertTrue(AppSession.waitFor { "Everything OK" in texts() && "Next visit" in texts() })
        assertTrue(texts().toString(), texts().any { it.endsWith(" 08:00") }) // the date-time answer, as the report shows it
    }
}

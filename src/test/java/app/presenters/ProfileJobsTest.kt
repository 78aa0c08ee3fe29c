package app.presenters

import aldalia.com.aldalia.AppSession
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.workers.UpdateTimeZoneWorker
import android.view.View
import app.filter.ReportsFragment
import app.ui.pickers.AccentDatePickerDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import landelor.LandeLorDialog
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.rows
import stubs.server.setMainSetting
import stubs.server.setProduct
import stubs.server.user
import stubs.server.workDayLog

/** The profile tab, after a login against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    @get:Rule
    val backend = AppSession.Backend()

    private fun openProfile() = AppSession.logInToMain().get().apply {
        findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_profile
    }

    @Test
    fun `the profile shows the user and their position, with the time sheet entry the product allows, and opens the about screen`() {
        val main = openProfile()
        val texts = { AppSession.shownTexts(main.window.decorView) }
        assertTrue(AppSession.waitFor { texts().containsAll(listOf("Anna Berg", "Field technician")) })
        assertTrue(main.findViewById<View>(R.id.layoutTimeSheet).isShown) // the product's employee_timesheet is on

        main.findViewById<View>(R.id.tvChevron).performClick() // about the app
        assertTrue(AppSession.waitFor { texts().containsAll(listOf("2.101.0", "144")) })
    }

    @Test
    fun `with the time sheet product off the profile hides its entry, and shows the sending preference the settings give`() {
        backend.server.setProduct("employee_timesheet", "false")
        backend.server.setMainSetting("sending_data_preference", "1")
        val main = openProfile()
        assertTrue(AppSession.waitFor { "Anna Berg" in AppSession.shownTexts(main.window.decorView) })
        assertTrue(AppSession.waitFor { "Wi-Fi" in AppSession.shownTexts(main.window.decorView) }) // Wi-Fi only
        assertTrue(AppSession.waitFor { !main.findViewById<View>(R.id.layoutTimeSheet).isShown })
    }

    @Test
    fun `the time sheet starts the work day, lists the change and the server logs it`() {
        val main = openProfile()
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.layoutTimeSheet) != null })
        main.findViewById<View>(R.id.layoutTimeSheet).performClick()
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.buttonTimeSheetControl) != null })

        main.findViewById<View>(R.id.buttonTimeSheetControl).performClick() // the day is finished: start it
        assertTrue(AppSession.waitFor { "Working day started" in AppSession.shownTexts(main.window.decorView) })
        assertTrue(AppSession.waitFor { backend.server.workDayLog() == listOf(4 to 3) })
    }

    @Test
    fun `reports for a range picked from yesterday show the server's day with its times`() {
        val main = openProfile()
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.llReportContainer) != null })
        main.findViewById<View>(R.id.llReportContainer).performClick()
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.buttonCreateReports) != null })

        main.findViewById<View>(R.id.buttonCreateReports).performClick()
        val reports = main.supportFragmentManager.fragments.flatMap { AppSession.fragmentsUnder(it) }.filterIsInstance<ReportsFragment>().single()
        lateinit var range: LandeLorDialog
        assertTrue(AppSession.waitFor { reports.childFragmentManager.fragments.filterIsInstance<LandeLorDialog>().firstOrNull()?.also { range = it } != null })
        range.requireView().findViewById<View>(R.id.startDateContainer).performClick()
        lateinit var picker: AccentDatePickerDialog
        assertTrue(AppSession.waitFor { range.childFragmentManager.fragments.filterIsInstance<AccentDatePickerDialog>().firstOrNull()?.also { picker = it } != null })
        val yesterday = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -1) }
        picker.onDayOfMonthSelected(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH))
        picker.notifyOnDateListener()
        range.requireView().findViewById<View>(R.id.applyButton).performClick()

        val shownDate = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        val day = shownDate.format(yesterday.time)
        val list = main.findViewById<View>(R.id.recyclerViewReports)
        assertTrue(AppSession.waitFor { AppSession.shownTexts(list).containsAll(listOf(day, shownDate.format(Date()))) })
        AppSession.views(AppSession.rowOf(list, day)).first { it.id == R.id.layoutHeaderReport }.performClick() // expand the day
        assertTrue(AppSession.waitFor { AppSession.shownTexts(list).containsAll(listOf("07:23", "08:08")) }) // task time, total of the seeded log
    }

    @Test
    fun `the GPS entry opens the GPS service screen, which sends the location log to the server`() {
        val main = openProfile()
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.tvGpsStatus) != null })
        main.findViewById<View>(R.id.tvGpsStatus).performClick()
        assertTrue(AppSession.waitFor { "GPS service" in AppSession.shownTexts(main.window.decorView) })

        main.findViewById<View>(R.id.sendLogsButton).performClick()
        assertTrue(AppSession.waitFor { ShadowToast.getTextOfLatestToast() == "Archive sent" })
        assertTrue(backend.server.rows("user_logs").single()["file"] != null)
        assertTrue(main.findViewById<View>(R.id.sendLogsButton).isClickable) // ready to send again
    }

    @Test
    fun `the device's time zone is sent to the user's profile once the device is online`() {
        val zone = TimeZone.getDefault()
        AppSession.logInToMain()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo")) // the device moved after the login
            AppSession.goOnline(UpdateTimeZoneWorker.workerName)
            val user = backend.server.user("anna.berg@acme.test")
            assertTrue(AppSession.waitFor { user["timezone"].asString == "Asia/Tokyo" })
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}

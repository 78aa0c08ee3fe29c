package app.presenters

import aldalia.com.aldalia.AppSession
import aldalia.com.aldalia.R
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.workDayLog

/** The profile tab, after a login against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    @get:Rule
    val backend = AppSession.Backend()

    @Test
    fun `the profile shows the user and their position, with the time sheet entry the product allows, and opens the about screen`() {
        val main = AppSession.logInToMain().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_profile
        val texts = { AppSession.shownTexts(main.window.decorView) }
        assertTrue(AppSession.waitFor { texts().containsAll(listOf("Anna Berg", "Field technician")) })
        assertTrue(main.findViewById<View>(R.id.layoutTimeSheet).isShown) // the product's employee_timesheet is on

        main.findViewById<View>(R.id.tvChevron).performClick() // about the app
        assertTrue(AppSession.waitFor { texts().containsAll(listOf("2.101.0", "144")) })
    }

    @Test
    fun `the time sheet starts the work day, lists the change and the server logs it`() {
        val main = AppSession.logInToMain().get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.navigation_profile
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.layoutTimeSheet) != null })
        main.findViewById<View>(R.id.layoutTimeSheet).performClick()
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.buttonTimeSheetControl) != null })

        main.findViewById<View>(R.id.buttonTimeSheetControl).performClick() // the day is finished: start it
        assertTrue(AppSession.waitFor { "Working day started" in AppSession.shownTexts(main.window.decorView) })
        assertTrue(AppSession.waitFor { backend.server.workDayLog() == listOf(4 to 3) })
    }
}

package aldalia.com.aldalia.presentation.ui.start

import aldalia.com.aldalia.App
import aldalia.com.aldalia.AppSession
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.MainActivity
import aldalia.com.aldalia.presentation.ui.auth.LoginActivity
import app.view.container.ContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    @get:Rule
    val backend = AppSession.Backend()

    @Test
    fun `the app's graph injects the start screen, which opens login until a token is stored`() {
        assertTrue(RuntimeEnvironment.getApplication() is App)

        val first = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(first).nextStartedActivity.component?.className)
        assertTrue(first.isFinishing)

        first.preferencesStorage.accessToken = "token"
        val second = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(second).nextStartedActivity.component?.className)
    }

    @Test
    fun `the login screen's router and navigator holder come from one graph and open the domain container`() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(login.supportFragmentManager.findFragmentById(R.id.login_container) is ContainerFragment)
    }

    @Test
    fun `a login against the backend stand-in refuses a wrong password, then opens the main screen with its tabs and the user's synced tasks, and the next start goes there too`() {
        val login = AppSession.openLogin().get()
        AppSession.logIn(login, "anna.berg@acme.test", "wrong-pass")
        assertTrue(AppSession.waitFor { "Invalid credentials given." in AppSession.shownTexts(login.window.decorView) }) // the server's answer
        assertEquals(null, shadowOf(login).nextStartedActivity)

        val main = AppSession.logInToMain().get()
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertTrue(tabs.isShown)
        assertEquals(5, tabs.menu.size()) // tasks, CRM, invoices, notifications, profile
        // a seeded task of today's, synced down (async_task export) into the database and listed from there
        assertTrue(AppSession.waitFor { "Repair freight elevator" in AppSession.shownTexts(main.window.decorView) })

        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(start).nextStartedActivity.component?.className)
    }
}

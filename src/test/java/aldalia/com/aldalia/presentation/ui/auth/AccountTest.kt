package aldalia.com.aldalia.presentation.ui.auth

import aldalia.com.aldalia.App
import aldalia.com.aldalia.AppSession
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.MainActivity
import aldalia.com.aldalia.presentation.ui.start.StartActivity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import java.time.Duration
import app.prefs.AppPreferences
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.expireAccessTokens
import stubs.server.revokeAllTokens
import stubs.server.rows
import stubs.server.signedIn

/** The account jobs, from the login and main screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @get:Rule
    val backend = AppSession.Backend()
    private val server get() = backend.server
    private val prefs get() = AppPreferences(App.instance)

    @Test
    fun `forgot password sends the reset request for the typed address`() {
        val login = AppSession.openLogin().get()
        login.findViewById<View>(R.id.textViewNextScreen).performClick()
        AppSession.waitFor { login.findViewById<View>(R.id.send)?.isShown == true }
        login.findViewById<EditText>(R.id.email).setText("anna.berg@acme.test")
        login.findViewById<View>(R.id.send).performClick()

        assertTrue(AppSession.waitFor { "Password reset e-mail has been sent." in AppSession.shownTexts(login.window.decorView) })
        assertEquals(1, server.rows("password_resets").size)
    }

    @Test
    fun `an expired access token is refreshed and the refused request retried`() {
        val main = companiesShown()
        val token = prefs.accessToken
        server.expireAccessTokens()
        server.rows("clients").first { it["name"].asString == "Nordmarkt AG" }.addProperty("name", "Nordmarkt Holding AG")

        // Pulled down: the first page again, with the expired token. Another of the app's requests may meet the 401
        // first and refresh; TokenAuthenticator then passes the list's 401 on without a retry, and the user pulls again.
        val companies = companies(main.supportFragmentManager.fragments)!!
        companies.onRefresh()
        if (!AppSession.waitFor { "Nordmarkt Holding AG" in AppSession.shownTexts(main.window.decorView) }) companies.onRefresh()
        assertTrue(AppSession.waitFor { "Nordmarkt Holding AG" in AppSession.shownTexts(main.window.decorView) })
        assertNotEquals(token, prefs.accessToken)
    }

    @Test
    fun `a refused refresh wipes the session and goes back to the start`() {
        val main = companiesShown()
        // The refused refresh ends in an error nothing handles (AuthSessionManager.refresh subscribes without
        // one); until the push registration installs RxJava's error handler (Firebase issues no token here),
        // that reaches the app's CrashHandler, which would end this test's process: record it instead.
        val uncaught = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, error -> uncaught += error }
        server.revokeAllTokens()
        companies(main.supportFragmentManager.fragments)!!.onRefresh()

        assertEquals(StartActivity::class.java.name, AppSession.nextStarted(main)?.component?.className)
        assertEquals("", prefs.accessToken)
        assertEquals(0, AppSession.storedTaskCount())
        assertTrue(uncaught.all { it.cause is retrofit2.adapter.rxjava2.HttpException })
    }

    /** Logs in and opens the CRM tab, whose companies list comes from the server, once the app's first requests are in. */
    private fun companiesShown(): MainActivity {
        val main = AppSession.logInToMain().get()
        openTab(main, 1)
        assertTrue(AppSession.waitFor { "Nordmarkt AG" in AppSession.shownTexts(main.window.decorView) })
        repeat(30) { Thread.sleep(100); AppSession.looper.idleFor(Duration.ofMillis(100)) }
        return main
    }

    private fun companies(fragments: List<Fragment>): app.crm3.CrmFragment? =
        fragments.firstNotNullOfOrNull { it as? app.crm3.CrmFragment ?: companies(it.childFragmentManager.fragments) }

    @Test
    fun `logout from the profile revokes the token, wipes local data and restarts at the start`() {
        val main = AppSession.logInToMain().get()
        openTab(main, 4)
        main.findViewById<View>(R.id.btnRetry).performClick() // "Log out"

        assertEquals(StartActivity::class.java.name, AppSession.nextStarted(main)?.component?.className)
        assertFalse(server.signedIn("anna.berg@acme.test"))
        assertEquals("", prefs.accessToken)
        assertEquals(0, AppSession.storedTaskCount())
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, AppSession.nextStarted(start)?.component?.className)
    }

    private fun openTab(main: MainActivity, index: Int) {
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        tabs.selectedItemId = tabs.menu.getItem(index).itemId
    }
}

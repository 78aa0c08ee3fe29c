package aldalia.com.aldalia.presentation.ui.start

import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.MainActivity
import aldalia.com.aldalia.presentation.ui.auth.LoginActivity
import app.view.container.ContainerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import android.view.View
import android.widget.EditText
import androidx.startup.InitializationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.provider.FirebaseInitProvider
import java.time.Duration
import stubs.server.BackendServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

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
    fun `a login against the backend stand-in opens the main screen with its tabs, and the next start goes there too`() {
        val server = BackendServer.start(BackendServer.Config().apply { quiet = true })
        try {
            Robolectric.setupContentProvider(InitializationProvider::class.java) // analytics and WorkManager, as the device starts them
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java)
            val loginScreen = Robolectric.buildActivity(LoginActivity::class.java).setup()
            val login = loginScreen.get()
            val looper = shadowOf(android.os.Looper.getMainLooper())
            looper.idleFor(Duration.ofSeconds(1))
            login.findViewById<EditText>(R.id.inputLoginEmail).setText("anna.berg@acme.test")
            login.findViewById<EditText>(R.id.inputLoginPassword).setText("field-pass-1")
            login.findViewById<View>(R.id.buttonLogin).performClick()
            var next: android.content.Intent? = null
            repeat(100) { if (next == null) { Thread.sleep(100); looper.idleFor(Duration.ofMillis(100)); next = shadowOf(login).nextStartedActivity } }
            assertEquals(MainActivity::class.java.name, next?.component?.className)
            loginScreen.pause().stop() // as the device does when the next screen opens
            val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
            looper.idleFor(Duration.ofSeconds(1))
            val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            assertTrue(tabs.isShown)
            assertEquals(5, tabs.menu.size()) // tasks, CRM, invoices, notifications, profile

            val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
            assertEquals(MainActivity::class.java.name, shadowOf(start).nextStartedActivity.component?.className)
        } finally {
            server.stop()
        }
    }
}

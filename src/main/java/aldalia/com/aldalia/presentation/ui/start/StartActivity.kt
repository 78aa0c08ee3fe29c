/*
 * Decides the first screen at launch: it injects preferences and shows its layout, then opens the
 * main screen when a stored access token exists or the login screen otherwise, and finishes itself
 * so it leaves the back stack.
 */
package aldalia.com.aldalia.presentation.ui.start

import android.content.Intent
import android.os.Bundle
import javax.inject.Inject
import app.prefs.AppPreferences
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.MainActivity
import aldalia.com.aldalia.presentation.ui.auth.LoginActivity

class StartActivity : androidx.appcompat.app.AppCompatActivity() {

    @Inject
    lateinit var preferencesStorage: AppPreferences

    private fun openInitialScreen() {
        val initialScreen = if (preferencesStorage.accessToken.isNotEmpty()) {
            MainActivity::class.java
        } else {
            LoginActivity::class.java
        }

        val intent = Intent(this, initialScreen)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before openInitialScreen reads preferencesStorage, since reading the lateinit field
        // before injection would throw.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        openInitialScreen()
    }

}

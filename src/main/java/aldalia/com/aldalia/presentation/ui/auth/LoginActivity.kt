/*
 * Hosts the login flow in one container. An anonymous ScreenNavigator bound to
 * R.id.login_container receives commands only while the activity is resumed: it is attached in
 * onResumeFragments and detached in onPause. On a fresh start, the injected router issues the
 * first command.
 */
package aldalia.com.aldalia.presentation.ui.auth

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.appcompat.app.AppCompatActivity
import commands.Command
import app.constants.PlainRoute
import app.command.CommandSender
import app.command.CommandSink
import app.command.CommandSource
import navigation.ScreenNavigator
import presentation.fragment.FragmentTracker
import aldalia.com.aldalia.App
import aldalia.com.aldalia.R
import javax.inject.Inject

class LoginActivity : AppCompatActivity() {

    private val navigator: CommandSink =
        object : ScreenNavigator(this, supportFragmentManager, R.id.login_container) {
            // A finish request from the navigator is handled as a back press.
            override fun finishActivity() = onBackPressed()
            override fun onFragmentChange(
                command: Command,
                currentFragment: Fragment?,
                nextFragment: Fragment?,
                fragmentTransaction: FragmentTransaction
            ) {
                // Every fragment transaction the navigator builds is allowed to reorder its
                // operations.
                fragmentTransaction.setReorderingAllowed(true)
            }
        }

    @Inject lateinit var navigatorHolder: CommandSource
    @Inject lateinit var router: CommandSender

    @Inject lateinit var dispatcher: FragmentTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the fields are set before any fragments
        // restored there can run.
        App.appComponent
            .inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        // This runs only on a fresh start. After recreation, the restored fragment stack is kept
        // instead of routing to PlainRoute again.
        if (savedInstanceState == null) {
            router.sendSetter(PlainRoute)
        }
    }

    override fun onPause() {
        navigatorHolder.detach()
        super.onPause()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        navigatorHolder.attach(navigator)
    }
}

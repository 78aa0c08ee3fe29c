package navigation

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.command.CommandHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

class FirstScreen : Screen() {
    val fragment = Fragment()
    override fun createFragment(): Fragment = fragment
}

@RunWith(RobolectricTestRunner::class)
class ScreenNavigatorTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val containerId = View.generateViewId()
    private val holder = CommandHolder.create()
    private val navigator = ScreenNavigator(activity, activity.supportFragmentManager, containerId)

    init {
        activity.setContentView(FrameLayout(activity).apply { id = containerId })
    }

    @Test
    fun forwardSentByTheRouterOpensTheScreenFragment() {
        holder.commandSource.attach(navigator)
        val screen = FirstScreen()
        holder.host.sendProperty(screen)
        val fragments = activity.supportFragmentManager
        fragments.executePendingTransactions()

        assertSame(screen.fragment, fragments.findFragmentById(containerId))
        assertEquals(FirstScreen::class.java.canonicalName, fragments.getBackStackEntryAt(0).name)

        // Back from the first screen pops it; back on an empty stack finishes the activity
        holder.host.sendReset()
        fragments.executePendingTransactions()
        assertEquals(0, fragments.backStackEntryCount)
        assertFalse(activity.isFinishing)
        holder.host.sendReset()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun commandsSentWhileDetachedRunOnAttach() {
        val screen = FirstScreen()
        holder.host.sendSetter(screen)
        val fragments = activity.supportFragmentManager
        fragments.executePendingTransactions()
        assertEquals(null, fragments.findFragmentById(containerId))

        holder.commandSource.attach(navigator)
        fragments.executePendingTransactions()
        // A new root on an empty stack is committed without a back stack entry
        assertSame(screen.fragment, fragments.findFragmentById(containerId))
        assertEquals(0, fragments.backStackEntryCount)
    }
}

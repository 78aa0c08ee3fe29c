package aldalia.com.aldalia

import aldalia.com.aldalia.presentation.ui.start.StartActivity
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The start command (README): launches the app's launcher activity under Robolectric, the app's host
 * here, follows the activities it opens and prints what each one shows. Not a test: surefire runs it
 * only when named, `mvn -o clean test -Dtest=AppStart`.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        AppSession.startProviders()
        var screen: ActivityController<out Activity> = Robolectric.buildActivity(StartActivity::class.java).setup()
        repeat(4) {
            val activity = screen.get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            println("${activity.javaClass.simpleName}:")
            println(describe(activity.window.decorView, "  "))
            val next = shadowOf(activity).nextStartedActivity ?: return
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(next.component!!.className) as Class<out Activity>
            screen.pause().stop() // as the device does when the next screen opens
            screen = Robolectric.buildActivity(type, next).setup()
        }
    }

    /** The shown views with an id or a text, one a line, indented by depth. */
    private fun describe(view: View, indent: String): String {
        if (view.visibility != View.VISIBLE) return ""
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.let { "\"${it.text}\"${it.hint?.let { hint -> " hint \"$hint\"" } ?: ""}" }
        val own = if (id != null || !text.isNullOrEmpty()) "$indent${view.javaClass.simpleName} ${id ?: ""} ${text ?: ""}".trimEnd() + "\n" else ""
        val children = (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).joinToString("") { describe(group.getChildAt(it), if (own.isEmpty()) indent else "$indent  ") }
        } ?: ""
        return own + children
    }
}

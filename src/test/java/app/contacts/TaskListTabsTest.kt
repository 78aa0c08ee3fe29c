package app.contacts

import aldalia.com.aldalia.AppSession
import aldalia.com.aldalia.R
import android.view.View
import android.widget.EditText
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The task list's three tabs after a login against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TaskListTabsTest {

    @get:Rule
    val backend = AppSession.Backend()

    @Test
    fun `the synced tasks, the synced epics and the server's backlog show in their tabs`() {
        val main = AppSession.logInToMain().get()
        val shown = { text: String -> AppSession.waitFor { text in AppSession.shownTexts(main.window.decorView) } }
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)

        assertTrue(shown("Repair freight elevator")) // individual: today's tasks from the local database
        tabs.getTabAt(1)!!.select()
        assertTrue(shown("Nordmarkt service contract")) // epics
        tabs.getTabAt(2)!!.select()
        assertTrue(shown("Quarterly maintenance, cooling unit A1")) // backlog: a page from the server
    }

    @Test
    fun `the task search lists the tasks whose text holds the query`() {
        val main = AppSession.logInToMain().get()
        val texts = { AppSession.shownTexts(main.window.decorView) }
        assertTrue(AppSession.waitFor { "Repair freight elevator" in texts() })

        main.findViewById<View>(R.id.imageViewAction).performClick() // the search control of the individual tab
        assertTrue(AppSession.waitFor { main.findViewById<EditText>(R.id.etSearch)?.isShown == true })
        main.findViewById<EditText>(R.id.etSearch).setText("freezer")

        assertTrue(AppSession.waitFor { "Emergency call: freezer alarm" in texts() })
        assertFalse("Repair freight elevator" in texts())
    }
}

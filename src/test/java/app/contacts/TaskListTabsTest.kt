package app.contacts

import aldalia.com.aldalia.App
import aldalia.com.aldalia.AppSession
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.MainActivity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.widget.EditText
import app.map.DeviceLocation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.addRow
import stubs.server.row
import stubs.server.workDayLog
import stubs.server.workDayLogRows
import java.time.LocalDate
import java.time.ZoneOffset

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
    fun `a pull on the task list syncs it with the server`() {
        val main = AppSession.logInToMain().get()
        val texts = { AppSession.shownTexts(main.window.decorView) }
        assertTrue(AppSession.waitFor { "Tasks for today: 3" in texts() })
        val seeded = backend.server.row("tasks", 1001L)
        backend.server.addRow("tasks", seeded.deepCopy().apply { addProperty("pk", 1009); addProperty("name", "Check dock door sensor") }) // added in the office

        val list = main.supportFragmentManager.fragments.flatMap { AppSession.fragmentsUnder(it) }.first { it is tasklist.ui.TaskListFragment }
        (list as SwipeRefreshLayout.OnRefreshListener).onRefresh() // as the list's refresh layout calls it on a pull
        assertTrue(AppSession.waitFor { "Tasks for today: 4" in texts() })
        assertEquals(listOf("Check dock door sensor"), AppSession.stored("SELECT name FROM tasks WHERE pk = 1009"))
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

    @Test
    fun `the epic search lists the stored epics whose name holds the query and opens one`() {
        val main = AppSession.logInToMain().get()
        val texts = { AppSession.shownTexts(main.window.decorView) }
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertTrue(AppSession.waitFor { "Nordmarkt service contract" in texts() })

        main.findViewById<View>(R.id.imageViewAction).performClick() // the search control, on the epics tab
        assertTrue(AppSession.waitFor { main.findViewById<EditText>(R.id.etSearch)?.isShown == true })
        main.findViewById<EditText>(R.id.etSearch).setText("refit")
        assertTrue(AppSession.waitFor { "Nothing found" in texts() }) // the epics the device holds: the refit starts tomorrow
        main.findViewById<EditText>(R.id.etSearch).setText("nordmarkt")
        assertTrue(AppSession.waitFor { "Nordmarkt service contract" in texts() })
        AppSession.tapRow(main.window.decorView, "Nordmarkt service contract")
        assertTrue(AppSession.waitFor { "Description" in texts() }) // the epic screen
    }

    @Test
    fun `the backlog search finds the server's tasks and opens one`() {
        val main = AppSession.logInToMain().get()
        val texts = { AppSession.shownTexts(main.window.decorView) }
        assertTrue(AppSession.waitFor { "Repair freight elevator" in texts() })
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        assertTrue(AppSession.waitFor { "Quarterly maintenance, cooling unit A1" in texts() })

        main.findViewById<View>(R.id.imageViewAction).performClick() // the search control, on the backlog tab
        assertTrue(AppSession.waitFor { main.findViewById<EditText>(R.id.etSearch)?.isShown == true })
        main.findViewById<EditText>(R.id.etSearch).setText("install")
        assertTrue(AppSession.waitFor { "Install temperature sensor" in texts() })
        assertFalse("Quarterly maintenance, cooling unit A1" in texts())
        AppSession.tapRow(main.window.decorView, "Install temperature sensor")
        assertTrue(AppSession.waitFor { texts().containsAll(listOf("1004", "Report", "Everything OK")) })
    }

    @Test
    fun `an epic opens with its description and, in its tasks tab, the epic's tasks`() {
        val main = AppSession.logInToMain().get()
        val texts = { AppSession.shownTexts(main.window.decorView) }
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        assertTrue(AppSession.waitFor { "Nordmarkt service contract" in texts() })

        AppSession.tapRow(main.window.decorView, "Nordmarkt service contract")
        assertTrue(AppSession.waitFor { "Description" in texts() }) // the epic screen's tabs: description, tasks
        val epicTabs = main.supportFragmentManager.fragments.flatMap { AppSession.fragmentsUnder(it) }
            .first { it is app.epic.VelroRaFragment }.requireView().findViewById<TabLayout>(R.id.tabLayout)
        epicTabs.getTabAt(1)!!.select()

        assertTrue(AppSession.waitFor { "Quarterly maintenance, cooling unit A1" in texts() }) // epic 501's task of today
        assertFalse("Repair freight elevator" in texts()) // epic 502's
    }

    @Test
    fun `a status taken out of the task filter hides the tasks in that status`() {
        val main = AppSession.logInToMain().get()
        val texts = { AppSession.shownTexts(main.window.decorView) }
        assertTrue(AppSession.waitFor { "Quarterly maintenance, cooling unit A1" in texts() }) // to do

        main.findViewById<View>(R.id.imageViewFilter).performClick()
        assertTrue(AppSession.waitFor { main.findViewById<View>(R.id.filterClearTextview)?.isShown == true })
        main.findViewById<View>(R.id.filterClearTextview).performClick() // the status picker
        assertTrue(AppSession.waitFor { main.findViewById<View>(R.id.rightButton)?.isShown == true })
        AppSession.tapRow(main.window.decorView, "To do")
        main.findViewById<View>(R.id.rightButton).performClick()
        assertTrue(AppSession.waitFor { main.findViewById<View>(R.id.filterSearchImage)?.isShown == true })
        main.findViewById<View>(R.id.filterSearchImage).performClick() // apply

        assertTrue(AppSession.waitFor { "Repair freight elevator" in texts() }) // in progress
        assertFalse("Quarterly maintenance, cooling unit A1" in texts())
    }

    @Test
    fun `the overdue filter keeps the tasks whose planned end has passed`() {
        val day = LocalDate.now(ZoneOffset.UTC)
        val plan = { pk: Long, start: String, end: String -> backend.server.row("tasks", pk)
            .apply { addProperty("planned_start_at", "${day}T$start:00"); addProperty("planned_end_at", "${day}T$end:00") } }
        plan(1001, "00:00", "00:01") // over at once
        plan(1002, "00:00", "23:58")
        plan(1005, "00:00", "23:59")
        val main = AppSession.logInToMain().get()
        val texts = { AppSession.shownTexts(main.window.decorView) }
        assertTrue(AppSession.waitFor { texts().containsAll(listOf("Quarterly maintenance, cooling unit A1", "Repair freight elevator")) })

        main.findViewById<View>(R.id.imageViewFilter).performClick()
        assertTrue(AppSession.waitFor { main.findViewById<View>(R.id.inputLayoutOverdue)?.isShown == true })
        main.findViewById<View>(R.id.inputLayoutOverdue).findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick() // the due states
        assertTrue(AppSession.waitFor { "Not overdue" in texts() })
        AppSession.tapRow(main.window.decorView, "Overdue")
        main.findViewById<View>(R.id.rightButton).performClick()
        assertTrue(AppSession.waitFor { main.findViewById<View>(R.id.filterSearchImage)?.isShown == true })
        main.findViewById<View>(R.id.filterSearchImage).performClick() // apply
        assertTrue(AppSession.waitFor { "Quarterly maintenance, cooling unit A1" in texts() && "Repair freight elevator" !in texts() })
    }

    @Test
    @Config(shadows = [DeviceLocation::class])
    fun `the work day is started, paused and finished from the task list, and the server logs each change`() {
        DeviceLocation.at(53.5511, 9.9337) // the device's last location, logged with each change
        val main = AppSession.logInToMain().get()
        val start = main.findViewById<View>(R.id.imageViewStartWork)
        val stop = main.findViewById<View>(R.id.imageViewStopWork)
        assertTrue(AppSession.waitFor { start.isShown }) // the day is finished: only start shows
        assertFalse(stop.isShown)

        start.performClick()
        assertTrue(AppSession.waitFor { backend.server.workDayLog().size == 1 && stop.isShown })
        start.performClick() // down time → break
        assertTrue(AppSession.waitFor { backend.server.workDayLog().size == 2 })
        stop.performClick()
        assertTrue(AppSession.waitFor { backend.server.workDayLog().size == 3 })

        assertEquals(listOf(4 to 3, 3 to 2, 2 to 4), backend.server.workDayLog())
        assertTrue(backend.server.workDayLogRows().all { it["point"].asJsonObject["coordinates"].toString() == "[53.5511,9.9337]" })
        assertFalse(stop.isShown)
    }

    @Test
    fun `offline the list shows its banner, and a work day started then reaches the server once the device is back online`() {
        val connectivity = App.instance.getSystemService(ConnectivityManager::class.java)
        val network = connectivity.activeNetwork!!
        val wifi = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) }
        val online = connectivity.activeNetworkInfo
        shadowOf(connectivity).setNetworkCapabilities(network, wifi)
        // as the system tells a change: the callbacks of the network, the broadcast of the older receivers
        @Suppress("DEPRECATION") val change = { isOnline: Boolean ->
            shadowOf(connectivity).setActiveNetworkInfo(if (isOnline) online else null)
            shadowOf(connectivity).networkCallbacks.forEach { if (isOnline) it.onCapabilitiesChanged(network, wifi) else it.onLost(network) }
            App.instance.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        }

        val main = AppSession.logInToMain().get()
        val start = main.findViewById<View>(R.id.imageViewStartWork)
        assertTrue(AppSession.waitFor { start.isShown })

        change(false)
        assertTrue(AppSession.waitFor { main.findViewById<View>(R.id.layoutOffline).isShown })
        start.performClick()
        assertTrue(AppSession.waitFor { main.findViewById<View>(R.id.imageViewStopWork).isShown })
        assertTrue(AppSession.waitFor(2) { backend.server.workDayLog().isNotEmpty() }.not())

        change(true)
        assertTrue(AppSession.waitFor { !main.findViewById<View>(R.id.layoutOffline).isShown })
        assertTrue(backend.server.workDayLog().toString(), AppSession.waitFor { backend.server.workDayLog() == listOf(4 to 3) })
    }

    @Test
    fun `a task ended more than three days ago, on the cut-off's day of an earlier month too, is cleaned up when the main screen next starts`() {
        val first = AppSession.logInToMain()
        assertTrue(AppSession.waitFor { "Repair freight elevator" in AppSession.shownTexts(first.get().window.decorView) })
        val ended = "${LocalDate.now(ZoneOffset.UTC).minusDays(3).minusMonths(1)}T09:50:00"
        AppSession.store("UPDATE current_tasks SET end_at = ? WHERE pk = 1004", ended) // done a month before the cut-off's day
        first.pause().stop().destroy()

        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(AppSession.waitFor { AppSession.stored("SELECT pk FROM current_tasks WHERE pk = 1004").isEmpty() })
        assertEquals(listOf("1001", "1002", "1005"), AppSession.stored("SELECT pk FROM tasks ORDER BY pk")) // the tasks not yet done stay
    }
}

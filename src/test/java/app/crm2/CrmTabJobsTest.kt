package app.crm2

import aldalia.com.aldalia.AppSession
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.MainActivity
import android.view.View
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.setMainSetting
import java.time.LocalDate

/** Selects the main screen's CRM tab and hands back the tab layout of its four lists, once shown. */
internal fun openCrmTab(main: MainActivity): TabLayout {
    assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.bottomNavigationView) != null })
    val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
    nav.selectedItemId = nav.menu.getItem(1).itemId
    val lists = { AppSession.views(main.window.decorView).filterIsInstance<TabLayout>().firstOrNull { it.isShown && it.tabCount == 4 } }
    assertTrue(AppSession.waitFor { lists() != null })
    return lists()!!
}

/** Taps the shown view [id] on top (the screen opened last). */
internal fun tapShown(main: MainActivity, id: Int) = AppSession.views(main.window.decorView).last { it.id == id && it.isShown }.performClick()

/** Taps [button] of the shown toolbar [toolbar] on top (the screen opened last). */
internal fun tapToolbar(main: MainActivity, toolbar: Int, button: Int) =
    AppSession.views(main.window.decorView).last { it.id == toolbar && it.isShown }.findViewById<View>(button).also { assertTrue(it.isShown) }.performClick()

/** The CRM tab's four lists and their items' detail, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CrmTabJobsTest {

    @get:Rule
    val backend = AppSession.Backend()

    @Test
    fun `each CRM list shows the seeded items, and an item opens on its info`() {
        val main = AppSession.logInToMain().get()
        val texts = { AppSession.shownTexts(main.window.decorView) }
        assertTrue(AppSession.waitFor { "Repair freight elevator" in texts() })
        val tabs = openCrmTab(main)

        val seeded = listOf(
            listOf("Nordmarkt AG", "Südhaus Logistik GmbH", "Acme Service GmbH"),
            listOf("Nordmarkt Hamburg-Altona", "Nordmarkt Hamburg-Eppendorf", "Südhaus Lager München", "Acme office"),
            listOf("Cooling unit A1", "Freight elevator", "Cooling unit B2"),
            listOf("Jonas Weber", "Lea Fischer", "Tom Schulz"))
        for ((tab, names) in seeded.withIndex()) {
            tabs.getTabAt(tab)!!.select()
            assertTrue("tab $tab", AppSession.waitFor { texts().containsAll(names) })
            assertFalse("tab $tab", "Nothing found" in texts()) // the empty-search placeholder stays away from a list with items
        }

        tabs.getTabAt(2)!!.select()
        assertTrue(AppSession.waitFor { "Cooling unit A1" in texts() })
        AppSession.tapRow(main.window.decorView, "Cooling unit A1") // the asset's detail, with its info card
        assertTrue(AppSession.waitFor { "CU200-4411" in texts() && "Dairy cooling shelf" in texts() })
        AppSession.shown(main, R.id.imageViewBack)!!.performClick() // the detail's back arrow closes it
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.tabLayoutCrmDetail) == null })
    }

    @Test
    fun `a company's detail shows its comments and its backlog, whose task opens with its dates`() {
        val main = AppSession.logInToMain().get()
        val texts = { AppSession.shownTexts(main.window.decorView) }
        assertTrue(AppSession.waitFor { "Repair freight elevator" in texts() })
        openCrmTab(main) // on its companies
        assertTrue(AppSession.waitFor { "Nordmarkt AG" in texts() })
        AppSession.tapRow(main.window.decorView, "Nordmarkt AG")
        assertTrue(AppSession.waitFor { "Supermarket chain" in texts() })
        val tabs = main.findViewById<TabLayout>(R.id.tabLayoutCrmDetail)

        tabs.getTabAt(2)!!.select()
        assertTrue(AppSession.waitFor { "Contract renewed until next year." in texts() })
        assertTrue(tabs.isShown) // the tabs stay to go back to the info

        tabs.getTabAt(1)!!.select() // the company's tasks, from the server
        assertTrue(AppSession.waitFor { texts().containsAll(listOf("Check cooling unit B2", "Site survey Eppendorf", "Install temperature sensor")) })
        assertFalse("Repair freight elevator" in texts()) // another company's task
        AppSession.tapRow(main.window.decorView, "Check cooling unit B2") // tomorrow's task, not yet on the device: its detail from the server
        assertTrue(AppSession.waitFor { texts().containsAll(listOf("The task is not downloaded", "Planned")) })
    }

    @Test
    fun `a search and an owner filter narrow the companies`() {
        backend.server.setMainSetting("connected_users", "true") // the company works with owners: the list offers its search and owner filter
        val main = AppSession.logInToMain().get()
        val texts = { AppSession.shownTexts(main.window.decorView) }
        openCrmTab(main) // on its companies
        assertTrue(AppSession.waitFor { "Nordmarkt AG" in texts() })

        AppSession.shown(main, R.id.imageViewFilterCrm)!!.performClick() // the search
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.etSearch) != null })
        main.findViewById<EditText>(R.id.etSearch).setText("süd")
        val found = { AppSession.shownTexts(main.findViewById(R.id.frameLayoutCrmSearch)) }
        assertTrue(AppSession.waitFor { "Südhaus Logistik GmbH" in found() })
        assertFalse("Nordmarkt AG" in found())
        AppSession.shown(main, R.id.ivBack)!!.performClick()
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.etSearch) == null })

        AppSession.shown(main, R.id.imageViewEditCrm)!!.performClick() // the filter: the companies of one owner
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.ivAddOwner) != null })
        AppSession.shown(main, R.id.ivAddOwner)!!.performClick()
        assertTrue(AppSession.waitFor { "Marc Olsen" in texts() })
        AppSession.tickRow(main.window.decorView, "Marc Olsen")
        tapToolbar(main, R.id.toolbar, R.id.rightButton)
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.ivAddOwner) != null })
        tapShown(main, R.id.ivApply)
        val list = { AppSession.shownTexts(main.findViewById(R.id.recyclerViewCrm)).filter { it.isNotEmpty() } }
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.ivAddOwner) == null && list() == listOf("Nordmarkt AG") })
    }

    @Test
    fun `the contacts are filtered by a job from its dictionary, the locations by a company found in the picker's search`() {
        val main = AppSession.logInToMain().get()
        val texts = { AppSession.shownTexts(main.window.decorView) }
        val tabs = openCrmTab(main)

        tabs.getTabAt(3)!!.select()
        assertTrue(AppSession.waitFor { "Tom Schulz" in texts() })
        tapShown(main, R.id.imageViewFilterCrm)
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.ivAddRole) != null })
        tapShown(main, R.id.ivAddRole) // the contacts' jobs
        assertTrue(AppSession.waitFor { "Store manager" in texts() })
        AppSession.tickRow(main.window.decorView, "Store manager")
        tapToolbar(main, R.id.toolbar, R.id.rightButton)
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.ivAddRole) != null && "Store manager" in texts() })
        tapShown(main, R.id.ivApply)
        assertTrue(AppSession.waitFor { "Tom Schulz" in texts() && "Jonas Weber" !in texts() && "Lea Fischer" !in texts() })

        tabs.getTabAt(1)!!.select()
        assertTrue(AppSession.waitFor { "Acme office" in texts() })
        tapShown(main, R.id.imageViewFilterCrm)
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.ivAddCompany) != null })
        tapShown(main, R.id.ivAddCompany)
        assertTrue(AppSession.waitFor { "Nordmarkt AG" in texts() })
        tapToolbar(main, R.id.toolbar, R.id.beforeRightButton) // the picker's search
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.etSearch) != null })
        main.findViewById<EditText>(R.id.etSearch).setText("süd")
        assertTrue(AppSession.waitFor { "Südhaus Logistik GmbH" in AppSession.shownTexts(main.findViewById(R.id.rvSearch)) })
        AppSession.tickRow(main.window.decorView, "Südhaus Logistik GmbH")
        tapShown(main, R.id.btnConfirm)
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.etSearch) == null })
        tapToolbar(main, R.id.toolbar, R.id.rightButton)
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.ivAddCompany) != null && "Südhaus Logistik GmbH" in texts() })
        tapShown(main, R.id.ivApply)
        assertTrue(AppSession.waitFor { "Südhaus Lager München" in texts() && "Acme office" !in texts() && "Nordmarkt Hamburg-Altona" !in texts() })
    }

    @Test
    fun `a contact's, an asset's and a location's backlogs list their tasks, and a finished one opens on its report, info and comments`() {
        val main = AppSession.logInToMain().get()
        val texts = { AppSession.shownTexts(main.window.decorView) }
        assertTrue(AppSession.waitFor { "Repair freight elevator" in texts() })
        val backlog = { tab: Int, item: String ->
            AppSession.shown(main, R.id.imageViewBack)?.performClick()
            openCrmTab(main).getTabAt(tab)!!.select()
            assertTrue(item, AppSession.waitFor { AppSession.shown(main, R.id.tabLayoutCrmDetail) == null && item in texts() })
            AppSession.tapRow(main.window.decorView, item)
            assertTrue(item, AppSession.waitFor { AppSession.shown(main, R.id.tabLayoutCrmDetail) != null })
            main.findViewById<TabLayout>(R.id.tabLayoutCrmDetail).getTabAt(1)!!.select()
        }

        backlog(3, "Tom Schulz")
        assertTrue(AppSession.waitFor { "Install temperature sensor" in texts() })
        assertFalse("Quarterly maintenance, cooling unit A1" in texts()) // Jonas Weber's task
        backlog(2, "Freight elevator")
        assertTrue(AppSession.waitFor { "Repair freight elevator" in texts() })
        assertFalse("Install temperature sensor" in texts())
        backlog(1, "Nordmarkt Hamburg-Altona")
        assertTrue(AppSession.waitFor { texts().containsAll(listOf("Quarterly maintenance, cooling unit A1", "Install temperature sensor")) })

        AppSession.tapRow(main.window.decorView, "Install temperature sensor")
        assertTrue(AppSession.waitFor { texts().containsAll(listOf("Everything OK", "${LocalDate.now().plusDays(90)} 08:00")) }) // its report: the seed's date is today+90
        val tab = { i: Int -> main.findViewById<TabLayout>(R.id.tabLayoutBacklogDetail).getTabAt(i)!!.select() } // again while the detail restores its first tab
        assertTrue(AppSession.waitFor { tab(1); texts().containsAll(listOf("Quick check", "t.schulz@nordmarkt.test", "CU200-4411")) })
        assertTrue(AppSession.waitFor { tab(2); "Add a comment" in texts() })
    }
}

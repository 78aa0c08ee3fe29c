package app.orders

import aldalia.com.aldalia.AppSession
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.MainActivity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.ui.pickers.AccentDatePickerDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.server.addRow
import stubs.server.row
import stubs.server.rows
import java.time.LocalDate
import java.time.ZoneOffset

/** The invoices tab (product ordering on), after a login against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {

    @get:Rule
    val backend = AppSession.Backend()

    private fun openInvoicesTab(main: MainActivity = AppSession.logInToMain().get()): MainActivity {
        val tabs = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        assertTrue(AppSession.waitFor { tabs.menu.findItem(R.id.navigation_invoice).isVisible }) // ordering is on
        tabs.selectedItemId = R.id.navigation_invoice
        return main
    }

    @Test
    fun `the invoices tab lists the orders of the range, and an order opens its details`() {
        val main = openInvoicesTab()
        assertTrue(AppSession.waitFor { "Filters for Altona" in AppSession.shownTexts(main.window.decorView) })
        assertTrue(AppSession.shown(main, R.id.includeInternetInvoices) == null && AppSession.shown(main, R.id.fabInvoices) != null) // online
        AppSession.tapRow(main.findViewById(R.id.recyclerViewOrder), "Filters for Altona")
        assertTrue(AppSession.waitFor { AppSession.shownTexts(main.window.decorView).containsAll(listOf("Service visit", "Condenser filter")) })
    }

    @Test
    fun `a date range applied from the invoices tab lists that range's orders`() {
        val started = "${LocalDate.now(ZoneOffset.UTC).minusDays(75)}T10:00:00"
        backend.server.addRow("orders", backend.server.row("orders", 1).deepCopy().apply {
            addProperty("pk", 2); addProperty("order_num", 1002); addProperty("order_description", "Seals for Eppendorf"); addProperty("start_date", started)
        })
        val main = openInvoicesTab()
        val texts = { AppSession.shownTexts(main.window.decorView) }
        assertTrue(AppSession.waitFor { "Filters for Altona" in texts() })
        assertFalse("Seals for Eppendorf" in texts()) // the last month's only

        main.findViewById<View>(R.id.imgOrderFilter).performClick()
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.tvStartDate) != null })
        main.findViewById<View>(R.id.tvStartDate).performClick()
        lateinit var picker: AccentDatePickerDialog
        assertTrue(AppSession.waitFor { main.supportFragmentManager.fragments.flatMap { AppSession.fragmentsUnder(it) }.filterIsInstance<AccentDatePickerDialog>().firstOrNull()?.also { picker = it } != null })
        val from = LocalDate.now().minusDays(80)
        picker.onDayOfMonthSelected(from.year, from.monthValue - 1, from.dayOfMonth)
        picker.notifyOnDateListener()
        main.findViewById<View>(R.id.ivApply).performClick()
        assertTrue(AppSession.waitFor { "Seals for Eppendorf" in texts() && "Filters for Altona" in texts() })
    }

    @Test
    fun `an order is created from catalog items with their counts`() {
        val first = AppSession.logInToMain()
        val main = openInvoicesTab(first.get())
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.imgOrderAdd) != null })
        main.findViewById<View>(R.id.imgOrderAdd).performClick()
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.buttonAddItem) != null })
        main.findViewById<View>(R.id.buttonAddItem).performClick()
        assertTrue(AppSession.waitFor { "Labour hour" in AppSession.shownTexts(main.window.decorView) })
        val catalog = main.findViewById<View>(R.id.catalogRecyclerView)
        AppSession.tickRow(catalog, "Labour hour")
        AppSession.tickRow(catalog, "Condenser filter")
        val plus = { item: String -> AppSession.views(AppSession.rowOf(catalog, item)).first { it.id == R.id.imageViewPlus } }
        assertTrue(AppSession.waitFor { plus("Labour hour").isShown && plus("Condenser filter").isShown }) // the ticked rows show their counters
        repeat(3) { plus("Labour hour").performClick() }
        plus("Condenser filter").performClick()
        assertTrue(AppSession.waitFor { "Selected 2 of 3" in AppSession.shownTexts(main.window.decorView) })
        main.findViewById<View>(R.id.confirmButton).performClick()
        assertTrue(AppSession.waitFor { "219.5 €" in AppSession.shownTexts(main.window.decorView) }) // 3 × 65 + 24.5
        main.findViewById<View>(R.id.buttonConfirm).performClick()
        assertTrue(AppSession.waitFor { backend.server.rows("orders").size == 2 })
        val order = backend.server.row("orders", 2)
        assertEquals(listOf("Labour hour" to 3, "Condenser filter" to 1),
            order["order_positions"].asJsonArray.map { it.asJsonObject["product_name"].asString to it.asJsonObject["quantity"].asInt })
        first.pause().stop().destroy()

        val next = openInvoicesTab(Robolectric.buildActivity(MainActivity::class.java).setup().get()) // the next start lists it
        assertTrue(AppSession.waitFor { "Order #1002" in AppSession.shownTexts(next.window.decorView) })
        AppSession.tapRow(next.findViewById(R.id.recyclerViewOrder), "Order #1002")
        assertTrue(AppSession.waitFor { AppSession.shownTexts(next.window.decorView).containsAll(listOf("Labour hour", "Condenser filter")) })
    }

    @Test
    fun `payment details take the company picked and the e-invoice address into the new order`() {
        val main = openInvoicesTab()
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.imgOrderAdd) != null })
        main.findViewById<View>(R.id.imgOrderAdd).performClick()
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.textViewInfo) != null })
        main.findViewById<View>(R.id.textViewInfo).performClick() // payment details
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.tilCompany) != null })
        main.findViewById<View>(R.id.tilCompany).performClick()
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.companies_list)?.let { "Nordmarkt AG" in AppSession.shownTexts(it) } == true })
        AppSession.tapRow(main.findViewById(R.id.companies_list), "Nordmarkt AG")
        assertTrue(AppSession.waitFor { AppSession.shown(main, R.id.action_done)?.isEnabled == true })
        AppSession.shown(main, R.id.action_done)!!.performClick()
        assertTrue(AppSession.waitFor { main.findViewById<EditText>(R.id.etCompany)?.text.toString() == "Nordmarkt AG" })
        main.findViewById<EditText>(R.id.etElectronicInvoice).setText("invoices@nordmarkt.test")
        main.findViewById<View>(R.id.ivSave).performClick()

        val shows = { id: Int -> main.findViewById<TextView>(id)?.takeIf { it.isShown }?.text.toString() }
        assertTrue(AppSession.waitFor { shows(R.id.textViewCompanyCreateOrder) == "Nordmarkt AG" }) // back on the new order
        assertEquals("invoices@nordmarkt.test", shows(R.id.textViewEmailCompany))
    }
}

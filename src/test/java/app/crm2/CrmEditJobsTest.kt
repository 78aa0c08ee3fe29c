package app.crm2

import aldalia.com.aldalia.AppSession
import aldalia.com.aldalia.R
import aldalia.com.aldalia.presentation.ui.view.crmselector.CrmMultiSelectorView
import android.location.Address
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.map.DeviceGeocoder
import app.map.DeviceLocation
import app.map.MapHost
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.row
import stubs.server.rows

/** Creating and editing CRM items from the CRM tab, as the seeded manager, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class CrmEditJobsTest {

    @get:Rule
    val backend = AppSession.Backend()

    private val main by lazy { AppSession.logInToMain("marc.olsen@acme.test", "office-pass-2").get() }
    private val root get() = main.window.decorView
    private val texts get() = AppSession.shownTexts(root)
    private fun shown(id: Int) = AppSession.shown(main, id)
    private fun type(id: Int, text: String) = main.findViewById<EditText>(id).setText(text)
    private fun tapText(text: String) = AppSession.views(root).first { it is TextView && it.isShown && it.text.toString() == text }.performClick()
    private fun toolbar(toolbar: Int, button: Int) = tapToolbar(main, toolbar, button)
    private fun row(table: String, name: String, key: String = "name") = backend.server.rows(table).firstOrNull { it[key]?.asString == name }

    /** Opens the CRM tab's list [tab] and waits for [item] in it. */
    private fun openList(tab: Int, item: String) {
        openCrmTab(main).getTabAt(tab)!!.select()
        assertTrue(item, AppSession.waitFor { item in texts })
    }

    /** Opens the create screen of the CRM tab's list [tab] (showing [item]) and waits for its [field]. */
    private fun create(tab: Int, item: String, field: Int) {
        openList(tab, item)
        shown(R.id.buttonCreateCRM)!!.performClick()
        assertTrue(AppSession.waitFor { shown(field) != null })
    }

    /** Opens [item]'s detail from its list and its editor from there, and saves [field] changed from [change]'s first to its second with [save]. */
    private fun editFromDetail(item: String, field: Int, change: Pair<String, String>, save: Int) {
        AppSession.tapRow(root, item)
        assertTrue(AppSession.waitFor { change.first in texts })
        shown(R.id.imageViewEditCRMDetail)!!.performClick()
        assertTrue(AppSession.waitFor { shown(field) != null && change.first in texts })
        type(field, change.second)
        shown(save)!!.performClick()
        assertTrue(AppSession.waitFor { shown(field) == null })
    }

    @Test
    fun `a company is created from its list and edited from its detail, and a cleared name is refused`() {
        create(0, "Nordmarkt AG", R.id.editTextNameCompany)
        assertEquals(false, shown(R.id.imageViewSaveEditCompany)!!.isEnabled) // no name yet
        type(R.id.editTextNameCompany, "Kieler Kaufhaus KG")
        type(R.id.editTextEmailCompany, "info@kaufhaus.test")
        shown(R.id.imageViewSaveEditCompany)!!.performClick()
        assertTrue(AppSession.waitFor { "Kieler Kaufhaus KG" in texts && shown(R.id.editTextNameCompany) == null })
        assertEquals("info@kaufhaus.test", row("clients", "Kieler Kaufhaus KG")!!["email"].asString)

        AppSession.tapRow(root, "Nordmarkt AG")
        assertTrue(AppSession.waitFor { "Supermarket chain" in texts }) // the edit opens on the loaded company
        shown(R.id.imageViewEditCRMDetail)!!.performClick()
        assertTrue(AppSession.waitFor { "NM-001" in texts }) // the form shows the company's fields
        type(R.id.editTextNameCompany, "")
        shown(R.id.imageViewSaveEditCompany)!!.performClick()
        assertTrue(AppSession.waitFor { "This field must be filled in" in texts })
        type(R.id.editTextNameCompany, "Nordmarkt AG")
        type(R.id.editTextPhoneCompany, "+49 40 5551999")
        shown(R.id.imageViewSaveEditCompany)!!.performClick()
        assertTrue(AppSession.waitFor { "+49 40 5551999" in texts && shown(R.id.editTextNameCompany) == null }) // back on the detail
        val saved = row("clients", "Nordmarkt AG")!!
        assertEquals("+49 40 5551999", saved["phone_number"].asString)
        assertEquals("service@nordmarkt.test", saved["email"].asString) // each field stays in its own place
    }

    @Test
    fun `a contact needs a location, is created with the one picked, and edited from its detail`() {
        create(3, "Jonas Weber", R.id.nameEditText)
        type(R.id.nameEditText, "Mia Krause")
        shown(R.id.doneImageView)!!.performClick()
        assertTrue(AppSession.waitFor { "This field must be filled in" in texts })
        assertEquals(null, row("contacts", "Mia Krause", "full_name"))

        val locations = AppSession.views(root).first { it is CrmMultiSelectorView && it.id == R.id.locationView }
        locations.findViewById<View>(R.id.ivClear).performClick()
        assertTrue(AppSession.waitFor { "Acme office" in texts })
        AppSession.tickRow(root, "Acme office")
        shown(R.id.rightButton)!!.performClick()
        // the location's company is filled in from the server
        assertTrue(AppSession.waitFor { "Acme Service GmbH" in texts && "Hafenstraße 3, 20359 Hamburg" in texts })
        type(R.id.nameEditText, "Mia Krause")
        shown(R.id.doneImageView)!!.performClick()
        assertTrue(AppSession.waitFor { "Mia Krause" in texts && shown(R.id.nameEditText) == null })
        assertEquals("[31]", row("contacts", "Mia Krause", "full_name")!!["locations"].toString())

        editFromDetail("Jonas Weber", R.id.phoneNumberEditText, "+49 40 5551011" to "+49 40 5551099", R.id.doneImageView)
        assertTrue(AppSession.waitFor { row("contacts", "Jonas Weber", "full_name")!!["phone_number"].asString == "+49 40 5551099" })
    }

    @Test
    @Config(shadows = [MapHost::class, DeviceGeocoder::class])
    fun `a location is placed on the map or found by its address, saved with its company, and edited from its detail`() {
        // the device's geocoder names the place the pin is dropped on
        MapHost.install()
        DeviceGeocoder.place = Address(Locale.GERMANY).apply {
            countryName = "Germany"; locality = "Hamburg"; thoroughfare = "Hafenstraße"; featureName = "21"
        }
        create(1, "Acme office", R.id.locationLayout)
        type(R.id.radiusName, "Hafen depot")
        toolbar(R.id.customToolbar, R.id.rightButton) // no place and no company yet
        assertTrue(AppSession.waitFor { "This field must be filled in" in texts })

        shown(R.id.locationLayout)!!.performClick() // the map picker
        assertTrue(AppSession.waitFor { shown(R.id.map) != null })
        MapHost.drag(LatLng(53.5459, 9.9621))
        assertTrue(AppSession.waitFor { "Germany Hamburg Hafenstraße 21" in texts })

        toolbar(R.id.toolbar, R.id.rightButton) // the address search, on the address service's stand-in
        assertTrue(AppSession.waitFor { shown(R.id.editTextViewAddress) != null })
        type(R.id.editTextViewAddress, "hafen")
        assertTrue(AppSession.waitFor { "Germany, Hamburg, Hafenstraße 3" in texts })
        AppSession.tapRow(root, "Germany, Hamburg, Hafenstraße 3")
        toolbar(R.id.toolbarAddress, R.id.rightButton)
        assertTrue(AppSession.waitFor { shown(R.id.map) != null && "Germany, Hamburg, Hafenstraße 3" in texts })
        toolbar(R.id.toolbar, R.id.leftButton)
        assertTrue(AppSession.waitFor { shown(R.id.locationInfoView) != null && "Germany, Hamburg, Hafenstraße 3" in texts })

        val client = AppSession.views(root).first { it.id == R.id.client }
        client.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        assertTrue(AppSession.waitFor { "Acme Service GmbH" in texts })
        tapText("Acme Service GmbH")
        toolbar(R.id.toolbar, R.id.rightButton)
        assertTrue(AppSession.waitFor { shown(R.id.locationInfoView) != null && "Acme Service GmbH" in texts })
        toolbar(R.id.customToolbar, R.id.rightButton)
        assertTrue(AppSession.waitFor { shown(R.id.locationInfoView) == null })
        val saved = row("locations", "Hafen depot")!!
        assertEquals("Germany, Hamburg, Hafenstraße 3", saved["raw_address"].asString)
        assertEquals(3L, saved["client"].asLong)
        assertEquals("[53.5453,9.9666]", saved["point"].asJsonObject["coordinates"].toString())

        assertTrue(AppSession.waitFor { "Acme office" in texts })
        AppSession.tapRow(root, "Acme office")
        // its editor opens on the location the detail has loaded
        assertTrue(AppSession.waitFor { AppSession.views(root).any { it.id == R.id.tvName && it.isShown && (it as TextView).text.toString() == "Acme office" } })
        shown(R.id.imageViewEditCRMDetail)!!.performClick()
        assertTrue(AppSession.waitFor { shown(R.id.radiusName) != null })
        type(R.id.radiusName, "Acme head office")
        toolbar(R.id.customToolbar, R.id.rightButton)
        assertTrue(AppSession.waitFor { backend.server.row("locations", 31L)["name"].asString == "Acme head office" })
    }

    @Test
    @Config(shadows = [MapHost::class, DeviceGeocoder::class, DeviceLocation::class])
    fun `the map picker opens on the device's last location`() {
        MapHost.install()
        DeviceLocation.at(53.5534, 9.9926)
        DeviceGeocoder.place = Address(Locale.GERMANY).apply { countryName = "Germany"; locality = "Hamburg"; thoroughfare = "Jungfernstieg"; featureName = "1" }
        create(1, "Acme office", R.id.locationLayout)
        shown(R.id.locationLayout)!!.performClick()
        assertTrue(AppSession.waitFor { shown(R.id.map) != null && "Germany Hamburg Jungfernstieg 1" in texts })
        toolbar(R.id.toolbar, R.id.leftButton)
        assertTrue(AppSession.waitFor { shown(R.id.locationInfoView) != null && "Germany Hamburg Jungfernstieg 1" in texts })
    }

    @Test
    fun `an asset needs a location, is created with the one picked, and edited from its detail`() {
        create(2, "Cooling unit A1", R.id.editTextNameEditAsset)
        type(R.id.editTextNameEditAsset, "Ice machine C3")
        shown(R.id.imageViewSaveEditAsset)!!.performClick()
        assertTrue(AppSession.waitFor { "This field must be filled in" in texts })

        val location = AppSession.views(root).first { it.id == R.id.viewLocationAsset }
        location.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        assertTrue(AppSession.waitFor { "Acme office" in texts })
        AppSession.tickRow(root, "Acme office")
        toolbar(R.id.toolbar, R.id.rightButton)
        // the location shows by its address, and its company is filled in
        assertTrue(AppSession.waitFor { shown(R.id.editTextNameEditAsset) != null && texts.containsAll(listOf("Hafenstraße 3, 20359 Hamburg", "Acme Service GmbH")) })
        type(R.id.editTextNameEditAsset, "Ice machine C3")
        type(R.id.editTextSerialNumberEditAsset, "IM-3001")
        shown(R.id.imageViewSaveEditAsset)!!.performClick()
        assertTrue(AppSession.waitFor { "Ice machine C3" in texts && shown(R.id.editTextNameEditAsset) == null })
        assertEquals(31L, row("assets", "Ice machine C3")!!["location"].asLong)

        editFromDetail("Cooling unit A1", R.id.editTextSerialNumberEditAsset, "CU200-4411" to "CU200-4499", R.id.imageViewSaveEditAsset)
        assertTrue(AppSession.waitFor { "CU200-4499" in texts })
        assertEquals("CU200-4499", row("assets", "Cooling unit A1")!!["serial_number"].asString)
    }

    @Test
    fun `the single picker's search finds an asset's location`() {
        create(2, "Cooling unit A1", R.id.editTextNameEditAsset)
        AppSession.views(root).first { it.id == R.id.viewLocationAsset }.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        assertTrue(AppSession.waitFor { "Acme office" in texts })
        toolbar(R.id.toolbar, R.id.beforeRightButton)
        assertTrue(AppSession.waitFor { shown(R.id.etSearch) != null })
        type(R.id.etSearch, "münchen")
        assertTrue(AppSession.waitFor { "Südhaus Lager München" in AppSession.shownTexts(main.findViewById(R.id.rvSearchResult)) })
        assertTrue("Acme office" !in AppSession.shownTexts(main.findViewById(R.id.rvSearchResult)))
        AppSession.tickRow(main.findViewById(R.id.rvSearchResult), "Südhaus Lager München")
        shown(R.id.ibConfirm)!!.performClick()
        assertTrue(AppSession.waitFor { shown(R.id.etSearch) == null })
        toolbar(R.id.toolbar, R.id.rightButton)
        assertTrue(AppSession.waitFor { shown(R.id.editTextNameEditAsset) != null && texts.containsAll(listOf("Lagerstraße 5, 80807 München", "Südhaus Logistik GmbH")) })
    }
}

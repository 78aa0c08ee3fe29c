package crm2

import aldalia.com.aldalia.data.model.entities.remote.crm.CreateCompany
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.crm.UpdateCompany
import aldalia.com.aldalia.data.model.entities.remote.crm.UpdateContact
import app.callbacks.LocationData
import app.company.edit.CompanyData
import app.contact.edit.ContactData
import app.map.LocationInfo
import app.tasks.UserDataSource
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import qf.CrmDataSource
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class CrmServicesTest {

    private val sent = mutableListOf<Any?>()

    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CrmDataSource::class.java)) { _, _, args ->
        sent.add(args[1])
        Single.never<Any>()
    } as CrmDataSource

    private val users = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserDataSource::class.java)) { _, _, _ -> null } as UserDataSource

    @Test
    fun createCompanyNestsTheLocationWithStatusGroupAndPosition() {
        val location = LocationData(name = "Depot", locationInfo = LocationInfo("Main st 1", 52.1, 4.3),
            status = CrmItem("3", "open"), group = CrmItem("7", "north"))
        CompanyCrmService(repository, users).createCompany(0, CompanyData(name = "Acme", location = location))

        val body = (sent.single() as CreateCompany).location!!
        assertEquals(listOf(52.1, 4.3), body.point!!.coordinates)
        assertEquals(3, body.status)
        assertEquals(7, body.group)
        assertEquals("Main st 1", body.address)
    }

    @Test
    fun createCompanySendsNoHalfSetPosition() {
        val location = LocationData(locationInfo = LocationInfo("Main st 1", 52.1, null))
        CompanyCrmService(repository, users).createCompany(0, CompanyData(location = location))

        assertEquals(emptyList<Double>(), (sent.single() as CreateCompany).location!!.point!!.coordinates)
    }

    @Test
    fun updateCompanySendsPhoneSiteAndOwners() {
        val company = CompanyData(name = "Acme", phone = "555", website = "acme.test", status = CrmItem("2", "active"),
            owners = mutableListOf(CrmItem("u1", "Anna")))
        CompanyCrmService(repository, users).updateCompany(5, company)

        val body = sent.single() as UpdateCompany
        assertEquals("555", body.phoneNumber)
        assertEquals("acme.test", body.siteAddress)
        assertEquals(2, body.status)
        assertEquals(listOf("u1"), body.owners)
    }

    @Test
    fun updateContactSendsJobSpecialityAndLocations() {
        val contact = ContactData(name = "Bo", job = CrmItem("4", "engineer"), speciality = CrmItem("9", "pumps"),
            location = mutableListOf(CrmItem("11", "Depot")))
        ContactCrmService(repository, users).updateContact(8, contact)

        val body = sent.single() as UpdateContact
        assertEquals(4, body.job)
        assertEquals(9, body.speciality)
        assertEquals(listOf(11), body.locations)
    }
}

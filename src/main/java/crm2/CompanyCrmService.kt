/*
 * Builds create and update requests for a company, and for its location, from form data, and sends
 * them through the CRM data source. Both remote calls subscribe on the IO scheduler and deliver
 * their CrmResponse on the Android main thread. The create request nests a full location built by
 * toUpdateLocation. The update request carries only the client id and no location.
 */
package crm2

import app.company.edit.CompanyData
import app.callbacks.LocationData
import qf.CrmDataSource
import app.tasks.UserDataSource
import io.reactivex.Single
import aldalia.com.aldalia.data.model.entities.remote.crm.CreateCompany
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmResponse
import aldalia.com.aldalia.data.model.entities.remote.crm.UpdateCompany
import aldalia.com.aldalia.data.model.entities.remote.crm.UpdateLocation
import aldalia.com.aldalia.data.model.entities.remote.PointLocation as Point
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CompanyCrmService(
    private val crmRepository: CrmDataSource,
    private val usersDataSource: UserDataSource
) {

    /**
     * Every picked list value is sent as its numeric id through toIntOrNull, so a missing value or
     * a non-numeric id is sent as null. The form's phoneNumber, website and taxNumber fill phone,
     * web and vat.
     */
    private fun toCreateCompany(companyData: CompanyData): CreateCompany {
        return CreateCompany(
            name = companyData.name,
            description = companyData.description,
            location = companyData.location?.let { toUpdateLocation(it) },
            email = companyData.email,
            phone = companyData.phoneNumber,
            web = companyData.website,
            vat = companyData.taxNumber,
            type = companyData.type?.id?.toIntOrNull(),
            industry = companyData.industry?.id?.toIntOrNull(),
            region = companyData.region?.id?.toIntOrNull(),
            clientGroup = companyData.group?.id?.toIntOrNull(),
            clientPriority = companyData.priority?.id?.toIntOrNull(),
            clientStatus = companyData.status?.id?.toIntOrNull(),
            clientSize = companyData.size?.id?.toIntOrNull(),
            clientCurrency = companyData.currency?.id?.toIntOrNull(),
            clientCountry = companyData.country?.id?.toIntOrNull(),
            clientLanguage = companyData.language?.id?.toIntOrNull(),
            clientCategory = companyData.category?.id?.toIntOrNull(),
            notes = companyData.notes,
            clientOwners = companyData.owners?.map { user -> user.id }
        )
    }

    /**
     * Uses the same field mapping as toCreateCompany, except that the nested location is left out
     * and the client's id is sent in its place.
     */
    private fun toUpdateCompany(companyData: CompanyData): UpdateCompany {
        return UpdateCompany(
            name = companyData.name,
            description = companyData.description,
            client = companyData.client?.id?.toIntOrNull(),
            email = companyData.email,
            phone = companyData.phoneNumber,
            web = companyData.website,
            vat = companyData.taxNumber,
            type = companyData.type?.id?.toIntOrNull(),
            industry = companyData.industry?.id?.toIntOrNull(),
            region = companyData.region?.id?.toIntOrNull(),
            clientGroup = companyData.group?.id?.toIntOrNull(),
            clientPriority = companyData.priority?.id?.toIntOrNull(),
            clientStatus = companyData.status?.id?.toIntOrNull(),
            clientSize = companyData.size?.id?.toIntOrNull(),
            clientCurrency = companyData.currency?.id?.toIntOrNull(),
            clientCountry = companyData.country?.id?.toIntOrNull(),
            clientLanguage = companyData.language?.id?.toIntOrNull(),
            clientCategory = companyData.category?.id?.toIntOrNull(),
            notes = companyData.notes,
            clientOwners = companyData.owners?.map { user -> user.id }
        )
    }

    /**
     * Builds a point whose coordinates hold latitude then longitude, but only when both are
     * present. If either is missing, or there is no location info, the list is empty. Without
     * location info the address is null as well.
     */
    private fun toUpdateLocation(locationData: LocationData): UpdateLocation {
        return UpdateLocation(
            name = locationData.name,
            address = locationData.locationInfo?.address,
            coordinates = Point(
                "point",
                locationData.locationInfo
                    ?.let { locationInfo ->
                        if (locationInfo.latitude != null && locationInfo.longitude != null)
                            // For example, latitude 45.1 and longitude 13.6 give the list [45.1,
                            // 13.6], in that order.
                            listOf(locationInfo.latitude, locationInfo.longitude)
                        else
                            listOf()
                    }
                    ?: listOf()
            ),
            radius = locationData.radius,
            client = locationData.client?.id?.toIntOrNull(),
            locationStatus = locationData.status?.id?.toIntOrNull(),
            locationGroup = locationData.group?.id?.toIntOrNull(),
            priority = locationData.priority?.id?.toIntOrNull(),
            region = locationData.region?.id?.toIntOrNull(),
            type = locationData.type?.id?.toIntOrNull(),
            owners = locationData.owners?.map { user -> user.id }
        )
    }

    fun updateCompany(id: Long, companyData: CompanyData): Single<CrmResponse> {
        return crmRepository.updateCompany(id, toUpdateCompany(companyData))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The id is passed to the data source alongside the request body. toCreateCompany builds that
     * body, including the nested location when one was entered.
     */
    fun createCompany(id: Long, companyData: CompanyData): Single<CrmResponse> {
        return crmRepository.createCompany(id, toCreateCompany(companyData))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Reports the user data source's active flag; no remote call is made.
     */
    fun isLoggedIn(): Boolean {
        return usersDataSource.isUserActive()
    }
}

package crm2

import app.localdata.AssetItemEntity
import app.localdata.ClientItemEntity
import app.localdata.ContactItemEntity
import qf.CrmDataSource
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.crm.UpdateCompany
import aldalia.com.aldalia.data.model.entities.remote.crm.UpdateContact
import aldalia.com.aldalia.data.model.entities.remote.crm.UpdateLocation
import aldalia.com.aldalia.data.model.entities.remote.PointLocation as Point

/**
 * The crm2 services build CRM items, request bodies and repository calls under other argument
 * names than the classes declare; these forms hand them on to the declared ones.
 */
internal fun CrmItem(id: String, name: String, main_location: Long? = null, parent_name: String? = null) =
    CrmItem(id, name, mainLocation = main_location, secondName = parent_name)

internal fun UpdateLocation(
    name: String?, address: String?, coordinates: Point?, radius: Int?, client: Int?, region: Int?,
    locationGroup: Int?, locationStatus: Int?, priority: Int?, type: Int?, owners: List<String>?
) = UpdateLocation(
    name = name, address = address, point = coordinates, radius = radius, client = client, region = region,
    group = locationGroup, status = locationStatus, priority = priority, type = type, owners = owners
)

internal fun UpdateContact(
    name: String?, phone: String?, email: String?, description: String?, speciality: Int?, priority: Int?,
    speciality2: Int?, contactStatus: Int?, specialityType: Int?, location: List<Int>?, owners: List<String>?
) = UpdateContact(
    name = name, phoneNumber = phone, email = email, description = description, job = speciality, priority = priority,
    speciality = speciality2, status = contactStatus, type = specialityType, locations = location, owners = owners
)

/** The company update body has no field for client, vat, group, currency, country, language, category or notes. */
internal fun UpdateCompany(
    name: String?, description: String?, client: Int?, email: String?, phone: String?, web: String?, vat: String?,
    type: Int?, industry: Int?, region: Int?, clientGroup: Int?, clientPriority: Int?, clientStatus: Int?,
    clientSize: Int?, clientCurrency: Int?, clientCountry: Int?, clientLanguage: Int?, clientCategory: Int?,
    notes: String?, clientOwners: List<String>?
) = UpdateCompany(
    name = name, description = description, phoneNumber = phone, email = email, siteAddress = web,
    industry = industry, priority = clientPriority, region = region, size = clientSize, status = clientStatus,
    type = type, owners = clientOwners
)

internal val ClientItemEntity.primaryKey get() = pk
internal val ContactItemEntity.primaryKey get() = pk
internal val AssetItemEntity.primaryKey get() = pk

internal fun CrmDataSource.getCrmItemsForSenders(crm: String, size: Int, page: Int, search: String?) =
    getCrmItemsForEvents(crm, size, page, search)

internal fun CrmDataSource.getCompanies(page: Int, itemsPerPage: Int, sort: String, locations: List<Int>) =
    getCompanies(size = itemsPerPage, page = page, search = null, location = locations)

internal fun CrmDataSource.getCompanies(
    size: Int, page: Int, search: String?, locations: List<Int>?, contact: List<Int>?, asset: List<Int>?
) = getCompanies(size = size, page = page, search = search, location = locations, contact = contact, asset = asset)

internal fun CrmDataSource.getContacts(size: Int, page: Int, search: String?, locations: List<Int>?, company: List<Int>?) =
    getContacts(size = size, page = page, search = search, locations = locations, client = company)

package app.company.edit

import android.os.Parcelable
import app.callbacks.LocationData
import kotlinx.parcelize.Parcelize
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

/**
 * Mutable, parcelable company form state; the edit presenter fills it in place and
 * CompanyCrmService turns it into the request body.
 */
@Parcelize
data class CompanyData(
        var name: String? = null,
        var code: String? = null,
        var phone: String? = null,
        var email: String? = null,
        var description: String? = null,
        var location: LocationData? = null,
        var city: CrmItem? = null,
        var region: CrmItem? = null,
        var subregion: CrmItem? = null,
        var industry: CrmItem? = null,
        var contract: CrmItem? = null,
        var proceeds: CrmItem? = null,
        var staff: CrmItem? = null,
        var status: CrmItem? = null,
        var type: CrmItem? = null,
        var size: CrmItem? = null,
        var priority: CrmItem? = null,
        var owners: MutableList<CrmItem>? = null,
        var website: String? = null,
        var taxNumber: String? = null,
        var notes: String? = null,
        var client: CrmItem? = null,
        var group: CrmItem? = null,
        var currency: CrmItem? = null,
        var country: CrmItem? = null,
        var language: CrmItem? = null,
        var category: CrmItem? = null) : Parcelable {

    /** The company card's fields (ElveToInteractor.toClientInfoItem) under the editor's names. */
    constructor(name: String?, description: String?, mainLocation: CrmItem?, phoneNumber: String?,
                email: String?, siteAddress: String?, parentCompany: String?, billingInfo: CrmItem?,
                city: CrmItem?, employeesNumber: CrmItem?, industry: CrmItem?, priority: CrmItem?,
                region: CrmItem?, subregion: CrmItem?, annualRevenue: CrmItem?, size: CrmItem?,
                status: CrmItem?, type: CrmItem?, externalId: String?, owners: MutableList<CrmItem>?) : this(
            name = name, code = externalId, phone = phoneNumber, email = email, description = description,
            location = mainLocation?.let { LocationData(name = it.name) }, city = city, region = region,
            subregion = subregion, industry = industry, contract = billingInfo, proceeds = annualRevenue,
            staff = employeesNumber, status = status, type = type, size = size, priority = priority,
            owners = owners, website = siteAddress)

    /** The phone the form writes, under the name CompanyCrmService reads. */
    val phoneNumber: String?
        get() = phone
}

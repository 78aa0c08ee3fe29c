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

    /** The phone the form writes, under the name CompanyCrmService reads. */
    val phoneNumber: String?
        get() = phone
}

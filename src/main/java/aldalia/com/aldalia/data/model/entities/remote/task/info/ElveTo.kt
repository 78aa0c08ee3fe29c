package aldalia.com.aldalia.data.model.entities.remote.task.info

import com.google.gson.annotations.SerializedName
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.task.ProfileRemote

/**
 * Remote client record; each property is bound to the JSON key named in its SerializedName annotation, so
 * renaming a property keeps the wire format. Only pk is non-null; every other field may be absent.
 * The connected_users key is read into owners, so a search for the key name will not find the
 * property.
 */
class ElveTo(
        @SerializedName("ordering_accounts")
        val orderingAccounts: List<String>?,
        @SerializedName("pk")
        val pk: Long,
        @SerializedName("name")
        val name: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("main_location")
        val mainLocation: MainLocation?,
        @SerializedName("is_editable")
        val isEditable: Boolean?,
        @SerializedName("phone_number")
        val phoneNumber: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("site_address")
        val siteAddress: String?,
        @SerializedName("parent_company")
        val parentCompany: String?,
        @SerializedName("billing_info")
        val billingInfo: CrmItem?,
        @SerializedName("city")
        val city: CrmItem?,
        @SerializedName("employees_number")
        val employeesNumber: CrmItem?,
        @SerializedName("industry")
        val industry: CrmItem?,
        @SerializedName("priority")
        val priority: CrmItem?,
        @SerializedName("region")
        val region: CrmItem?,
        @SerializedName("subregion")
        val subregion: CrmItem?,
        @SerializedName("annual_revenue")
        val annualRevenue: CrmItem?,
        @SerializedName("size")
        val size: CrmItem?,
        @SerializedName("status")
        val status: CrmItem?,
        @SerializedName("type")
        val type: CrmItem?,
        @SerializedName("connected_users")
        val owners: MutableList<ProfileRemote>?,
        @SerializedName("external_id")
        val externalId: String?
)

package aldalia.com.aldalia.data.model.entities.remote.task.info

import d7.c_2
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.task.ProfileRemote

/**
 * Remote client record; each property is bound to the JSON key named in its c_2 annotation, so
 * renaming a property keeps the wire format. Only pk is non-null; every other field may be absent.
 * The connected_users key is read into owners, so a search for the key name will not find the
 * property.
 */
class ElveTo(
        @c_2("ordering_accounts")
        val orderingAccounts: List<String>?,
        @c_2("pk")
        val pk: Long,
        @c_2("name")
        val name: String?,
        @c_2("description")
        val description: String?,
        @c_2("main_location")
        val mainLocation: MainLocation?,
        @c_2("is_editable")
        val isEditable: Boolean?,
        @c_2("phone_number")
        val phoneNumber: String?,
        @c_2("email")
        val email: String?,
        @c_2("site_address")
        val siteAddress: String?,
        @c_2("parent_company")
        val parentCompany: String?,
        @c_2("billing_info")
        val billingInfo: CrmItem?,
        @c_2("city")
        val city: CrmItem?,
        @c_2("employees_number")
        val employeesNumber: CrmItem?,
        @c_2("industry")
        val industry: CrmItem?,
        @c_2("priority")
        val priority: CrmItem?,
        @c_2("region")
        val region: CrmItem?,
        @c_2("subregion")
        val subregion: CrmItem?,
        @c_2("annual_revenue")
        val annualRevenue: CrmItem?,
        @c_2("size")
        val size: CrmItem?,
        @c_2("status")
        val status: CrmItem?,
        @c_2("type")
        val type: CrmItem?,
        @c_2("connected_users")
        val owners: List<ProfileRemote>?,
        @c_2("external_id")
        val externalId: String?
)

/*
 * Gathers the company fields sent to the server in an update, serialized by Gson under the
 * snake_case keys in the annotations.
 */
package aldalia.com.aldalia.data.model.entities.remote.crm

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null except owners, which has no default and so must be passed at each
 * construction, even as null; it maps to connected_users. Most links to other records, such as
 * city or region, are Int ids, while parentCompany and externalId are strings.
 */
class UpdateCompany(
    @SerializedName("name") var name: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("main_location") var mainLocation: Int? = null,
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("site_address") var siteAddress: String? = null,
    @SerializedName("parent_company") var parentCompany: String? = null,
    @SerializedName("billing_info") var billingInfo: Int? = null,
    @SerializedName("city") var city: Int? = null,
    @SerializedName("employees_number") var employeesNumber: Int? = null,
    @SerializedName("industry") var industry: Int? = null,
    @SerializedName("priority") var priority: Int? = null,
    @SerializedName("region") var region: Int? = null,
    @SerializedName("subregion") var subregion: Int? = null,
    @SerializedName("annual_revenue") var annualRevenue: Int? = null,
    @SerializedName("size") var size: Int? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("type") var type: Int? = null,
    @SerializedName("external_id") var externalId: String? = null,
    @SerializedName("connected_users") val owners: List<String>?
)

package aldalia.com.aldalia.data.model.entities.remote.crm

import d7.c_2

/**
 * All fields except owners default to null, so a caller may set only the values it changes. owners
 * has no default and must always be passed, even as null.
 */
class UpdateCompany(
    @c_2("name") var name: String? = null,
    @c_2("description") var description: String? = null,
    @c_2("main_location") var mainLocation: Int? = null,
    @c_2("phone_number") var phoneNumber: String? = null,
    @c_2("email") var email: String? = null,
    @c_2("site_address") var siteAddress: String? = null,
    @c_2("parent_company") var parentCompany: String? = null,
    @c_2("billing_info") var billingInfo: Int? = null,
    @c_2("city") var city: Int? = null,
    @c_2("employees_number") var employeesNumber: Int? = null,
    @c_2("industry") var industry: Int? = null,
    @c_2("priority") var priority: Int? = null,
    @c_2("region") var region: Int? = null,
    @c_2("subregion") var subregion: Int? = null,
    @c_2("annual_revenue") var annualRevenue: Int? = null,
    @c_2("size") var size: Int? = null,
    @c_2("status") var status: Int? = null,
    @c_2("type") var type: Int? = null,
    @c_2("external_id") var externalId: String? = null,
    @c_2("connected_users") val owners: List<String>?
)

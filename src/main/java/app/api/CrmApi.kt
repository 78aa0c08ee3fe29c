package app.api

import m8.j_2
import m8.u_2

import xd.n_2
import xd.o_2
import xd.s_2
import xd.t_2
import xd.a_2
import xd.f_2

import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.ResultsCompanyResponse
import aldalia.com.aldalia.data.model.entities.remote.ResultsLocation
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetResponse
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactResponse
import aldalia.com.aldalia.data.model.entities.remote.crm.CreateCompany
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmResponse
import aldalia.com.aldalia.data.model.entities.remote.crm.UpdateAsset
import aldalia.com.aldalia.data.model.entities.remote.crm.UpdateCompany
import aldalia.com.aldalia.data.model.entities.remote.crm.UpdateContact
import aldalia.com.aldalia.data.model.entities.remote.crm.UpdateLocation
import aldalia.com.aldalia.data.model.entities.remote.notification.Sender

/**
 * Retrofit-style endpoint declarations for CRM entities; lookup methods share one shape, with the
 * entity kind in the path and limit, page and search as query parameters.
 */
interface CrmApi {
    /**
     * The crm_item segment picks which entity's type list is read, so the same call serves
     * clients, contacts, assets and locations alike.
     */
    @f_2("api/v1/{crm_item}/type/")
    fun getTypes(
            @s_2("crm_item") crm: String,
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String): j_2<PagingResult<List<CrmItem>>>

    /**
     * Same paging contract as the type lookup; only the trailing path segment differs.
     */
    @f_2("api/v1/{crm_item}/billing_info/")
    fun getBillingInfo(
            @s_2("crm_item") crm: String,
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String): j_2<PagingResult<List<CrmItem>>>

    @f_2("api/v1/{crm_item}/revenue/")
    fun getRevenue(
            @s_2("crm_item") crm: String,
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String): j_2<PagingResult<List<CrmItem>>>

    @f_2("api/v1/{crm_item}/employees_number/")
    fun getEmployeesNumber(
            @s_2("crm_item") crm: String,
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String): j_2<PagingResult<List<CrmItem>>>

    /**
     * Region, subregion and city lookups are separate endpoints, each filtered by the search text.
     */
    @f_2("api/v1/{crm_item}/region/")
    fun getRegions(
            @s_2("crm_item") crm: String,
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String): j_2<PagingResult<List<CrmItem>>>

    @f_2("api/v1/{crm_item}/industry/")
    fun getIndustries(
            @s_2("crm_item") crm: String,
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String): j_2<PagingResult<List<CrmItem>>>

    @f_2("api/v1/{crm_item}/group/")
    fun getGroups(
            @s_2("crm_item") crm: String,
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String): j_2<PagingResult<List<CrmItem>>>

    @f_2("api/v1/{crm_item}/city/")
    fun getCities(
            @s_2("crm_item") crm: String,
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String): j_2<PagingResult<List<CrmItem>>>

    @f_2("api/v1/{crm_item}/subregion/")
    fun getSubregions(
            @s_2("crm_item") crm: String,
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String): j_2<PagingResult<List<CrmItem>>>

    @f_2("api/v1/{crm_item}/size/")
    fun getSizes(
            @s_2("crm_item") crm: String,
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String): j_2<PagingResult<List<CrmItem>>>

    /**
     * Creation posts the body to the collection path; updates use the pk path with the other HTTP
     * verb.
     */
    @o_2("api/v1/client/")
    fun createCompany(@a_2 createBody: CreateCompany): u_2<CrmResponse>

    /**
     * Each list filter is sent as a repeated query parameter, one per element, so an empty list
     * adds no filter for that field.
     */
    @f_2("api/v1/client/")
    fun getCompanies(
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String,
            @t_2("connected_users") owners: List<String>,
            @t_2("location") location: List<Int>,
            @t_2("contact") contact: List<Int>,
            @t_2("asset") asset: List<Int>): j_2<PagingResult<List<ResultsCompanyResponse>>>

    /**
     * Users come back as Sender entries, which is the same shape used for notification senders.
     */
    @f_2("api/v1/user_profile/")
    fun getUsers(
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String): j_2<PagingResult<List<Sender>>>

    @o_2("api/v1/contact/")
    fun createContact(@a_2 updateBody: UpdateContact): u_2<CrmResponse>

    /**
     * Speciality and job lookups feed the contact filters of the same names.
     */
    @f_2("api/v1/{crm_item}/speciality/")
    fun getSpecialities(
            @s_2("crm_item") crm: String,
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String): j_2<PagingResult<List<CrmItem>>>

    @f_2("api/v1/{crm_item}/job/")
    fun getJobs(
            @s_2("crm_item") crm: String,
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String): j_2<PagingResult<List<CrmItem>>>

    /**
     * Contact filters combine location, speciality, job, client and owner lists with the free-text
     * search.
     */
    @f_2("api/v1/contact/")
    fun getContacts(
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String,
            @t_2("location") locations: List<Int>,
            @t_2("speciality") speciality: List<Int>,
            @t_2("job") job: List<Int>,
            @t_2("client") client: List<Int>,
            @t_2("connected_users") owners: List<String>): j_2<PagingResult<List<CreateTaskListContactResponse>>>

    /**
     * The pk in the path names the contact to change; the body reuses the creation type.
     */
    @n_2("api/v1/contact/{pk}/")
    fun updateContact(@s_2("pk") id: Long, @a_2 updateBody: UpdateContact): u_2<CrmResponse>

    /**
     * Asset listing filters by location, client and owner only.
     */
    @f_2("api/v1/asset/")
    fun getAssets(
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String,
            @t_2("location") locations: List<Int>,
            @t_2("client") client: List<Int>,
            @t_2("connected_users") owners: List<String>): j_2<PagingResult<List<CreateTaskListAssetResponse>>>

    @f_2("api/v1/{crm_item}/model/")
    fun getModels(
            @s_2("crm_item") crm: String,
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String): j_2<PagingResult<List<CrmItem>>>

    @f_2("api/v1/{crm_item}/status/")
    fun getStatuses(
            @s_2("crm_item") crm: String,
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String): j_2<PagingResult<List<CrmItem>>>

    @f_2("api/v1/{crm_item}/priority/")
    fun getPriorities(
            @s_2("crm_item") crm: String,
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String): j_2<PagingResult<List<CrmItem>>>

    /**
     * Asset create and update share the UpdateAsset body type.
     */
    @o_2("api/v1/asset/")
    fun createAsset(@a_2 updateBody: UpdateAsset): u_2<CrmResponse>

    @n_2("api/v1/asset/{pk}/")
    fun updateAsset(@s_2("pk") id: Long, @a_2 updateBody: UpdateAsset): u_2<CrmResponse>

    @o_2("api/v1/location/")
    fun createLocation(@a_2 createBody: UpdateLocation): u_2<CrmResponse>

    /**
     * Location filters mirror the company filters, with client in place of location.
     */
    @f_2("api/v1/location/")
    fun getLocations(
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String,
            @t_2("client") client: List<Int>,
            @t_2("connected_users") owners: List<String>,
            @t_2("contact") contact: List<Int>,
            @t_2("asset") asset: List<Int>): j_2<PagingResult<List<ResultsLocation>>>

    @n_2("api/v1/location/{pk}/")
    fun updateLocation(@s_2("pk") id: Long, @a_2 updateBody: UpdateLocation): u_2<CrmResponse>

    /**
     * Company updates take UpdateCompany, unlike creation, which takes CreateCompany.
     */
    @n_2("api/v1/client/{pk}/")
    fun updateCompany(@s_2("pk") id: Long, @a_2 updateBody: UpdateCompany): u_2<CrmResponse>
}

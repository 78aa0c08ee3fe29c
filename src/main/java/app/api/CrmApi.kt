/*
 * Declares the CRM endpoints for companies (served at client), contacts, assets, locations and
 * users, plus the lookup lists behind their pick fields. Lookup calls share one shape: the crm
 * argument fills the first path segment, and limit, page and an optional search go as query
 * parameters. Entity list calls take optional filter lists, which Retrofit sends as repeated query
 * keys, and any filter passed as null is left out. Create calls POST a body and update calls PATCH
 * a body to the item's pk, each returning one CrmResponse as a Single.
 */
package app.api

import io.reactivex.Maybe
import io.reactivex.Single

import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Body
import retrofit2.http.GET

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

interface CrmApi {
    /**
     * Example: getTypes("client", 20, 1, null) issues GET api/v1/client/type/?limit=20&page=1,
     * with the null search dropped. The crm value is URL-encoded before it is put into the path.
     */
    @GET("api/v1/{crm_item}/type/")
    fun getTypes(
            @Path("crm_item") crm: String,
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?): Maybe<PagingResult<List<CrmItem>>>

    /**
     * Same request shape as getTypes; only the fixed last path segment changes, here to
     * billing_info.
     */
    @GET("api/v1/{crm_item}/billing_info/")
    fun getBillingInfo(
            @Path("crm_item") crm: String,
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?): Maybe<PagingResult<List<CrmItem>>>

    @GET("api/v1/{crm_item}/revenue/")
    fun getRevenue(
            @Path("crm_item") crm: String,
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?): Maybe<PagingResult<List<CrmItem>>>

    @GET("api/v1/{crm_item}/employees_number/")
    fun getEmployeesNumber(
            @Path("crm_item") crm: String,
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?): Maybe<PagingResult<List<CrmItem>>>

    @GET("api/v1/{crm_item}/region/")
    fun getRegions(
            @Path("crm_item") crm: String,
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?): Maybe<PagingResult<List<CrmItem>>>

    @GET("api/v1/{crm_item}/industry/")
    fun getIndustries(
            @Path("crm_item") crm: String,
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?): Maybe<PagingResult<List<CrmItem>>>

    @GET("api/v1/{crm_item}/group/")
    fun getGroups(
            @Path("crm_item") crm: String,
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?): Maybe<PagingResult<List<CrmItem>>>

    @GET("api/v1/{crm_item}/city/")
    fun getCities(
            @Path("crm_item") crm: String,
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?): Maybe<PagingResult<List<CrmItem>>>

    @GET("api/v1/{crm_item}/subregion/")
    fun getSubregions(
            @Path("crm_item") crm: String,
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?): Maybe<PagingResult<List<CrmItem>>>

    @GET("api/v1/{crm_item}/size/")
    fun getSizes(
            @Path("crm_item") crm: String,
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?): Maybe<PagingResult<List<CrmItem>>>

    /**
     * Company creation posts to the client path, and a Single yields either exactly one
     * CrmResponse or an error.
     */
    @POST("api/v1/client/")
    fun createCompany(@Body createBody: CreateCompany): Single<CrmResponse>

    /**
     * Every filter is optional: null omits it, and a list such as location = [3, 7] becomes
     * location=3&location=7. Owners are filtered by string values under connected_users, while the
     * other filters take Int ids.
     */
    @GET("api/v1/client/")
    fun getCompanies(
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?,
            @Query("connected_users") owners: List<String>?,
            @Query("location") location: List<Int>?,
            @Query("contact") contact: List<Int>?,
            @Query("asset") asset: List<Int>?): Maybe<PagingResult<List<ResultsCompanyResponse>>>

    /**
     * Users come from the user_profile path and are decoded as Sender items, a type from the
     * notification model package.
     */
    @GET("api/v1/user_profile/")
    fun getUsers(
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?): Maybe<PagingResult<List<Sender>>>

    /**
     * Creation and updateContact share the UpdateContact body type; here it is POSTed to the
     * collection instead of PATCHed to one item.
     */
    @POST("api/v1/contact/")
    fun createContact(@Body updateBody: UpdateContact): Single<CrmResponse>

    @GET("api/v1/{crm_item}/speciality/")
    fun getSpecialities(
            @Path("crm_item") crm: String,
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?): Maybe<PagingResult<List<CrmItem>>>

    @GET("api/v1/{crm_item}/job/")
    fun getJobs(
            @Path("crm_item") crm: String,
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?): Maybe<PagingResult<List<CrmItem>>>

    /**
     * The locations, speciality, job and client filters take Int ids, while owners takes strings.
     * A null filter is left out of the query, and an empty list adds no key either.
     */
    @GET("api/v1/contact/")
    fun getContacts(
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?,
            @Query("location") locations: List<Int>?,
            @Query("speciality") speciality: List<Int>?,
            @Query("job") job: List<Int>?,
            @Query("client") client: List<Int>?,
            @Query("connected_users") owners: List<String>?): Maybe<PagingResult<List<CreateTaskListContactResponse>>>

    /**
     * The path pk is a Long while the list filters take Int ids. The same UpdateContact body used
     * for creation is sent here with PATCH to this item.
     */
    @PATCH("api/v1/contact/{pk}/")
    fun updateContact(@Path("pk") id: Long, @Body updateBody: UpdateContact): Single<CrmResponse>

    /**
     * Assets take fewer filters than companies: only locations, client and owners, each optional
     * and repeated once per element.
     */
    @GET("api/v1/asset/")
    fun getAssets(
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?,
            @Query("location") locations: List<Int>?,
            @Query("client") client: List<Int>?,
            @Query("connected_users") owners: List<String>?): Maybe<PagingResult<List<CreateTaskListAssetResponse>>>

    @GET("api/v1/{crm_item}/model/")
    fun getModels(
            @Path("crm_item") crm: String,
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?): Maybe<PagingResult<List<CrmItem>>>

    @GET("api/v1/{crm_item}/status/")
    fun getStatuses(
            @Path("crm_item") crm: String,
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?): Maybe<PagingResult<List<CrmItem>>>

    @GET("api/v1/{crm_item}/priority/")
    fun getPriorities(
            @Path("crm_item") crm: String,
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?): Maybe<PagingResult<List<CrmItem>>>

    /**
     * Asset creation and updateAsset share the UpdateAsset body, as contacts and locations each
     * share their own update type.
     */
    @POST("api/v1/asset/")
    fun createAsset(@Body updateBody: UpdateAsset): Single<CrmResponse>

    @PATCH("api/v1/asset/{pk}/")
    fun updateAsset(@Path("pk") id: Long, @Body updateBody: UpdateAsset): Single<CrmResponse>

    @POST("api/v1/location/")
    fun createLocation(@Body createBody: UpdateLocation): Single<CrmResponse>

    /**
     * Same optional, repeated-filter rules as getCompanies, with client, connected_users, contact
     * and asset as the filter keys.
     */
    @GET("api/v1/location/")
    fun getLocations(
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?,
            @Query("client") client: List<Int>?,
            @Query("connected_users") owners: List<String>?,
            @Query("contact") contact: List<Int>?,
            @Query("asset") asset: List<Int>?): Maybe<PagingResult<List<ResultsLocation>>>

    /**
     * PATCHes the location identified by pk with the same UpdateLocation body that createLocation
     * posts.
     */
    @PATCH("api/v1/location/{pk}/")
    fun updateLocation(@Path("pk") id: Long, @Body updateBody: UpdateLocation): Single<CrmResponse>

    /**
     * Companies are updated under the client path with UpdateCompany, a different body type from
     * the CreateCompany used to create them.
     */
    @PATCH("api/v1/client/{pk}/")
    fun updateCompany(@Path("pk") id: Long, @Body updateBody: UpdateCompany): Single<CrmResponse>
}

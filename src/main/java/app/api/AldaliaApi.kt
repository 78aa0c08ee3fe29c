/*
 * Declares the Retrofit HTTP contract for the backend. Each method maps to a path relative to the
 * base URL the interface is built with, and returns an RxJava source that sends the request when
 * subscribed. Methods that return Response<T> hand HTTP error codes back as values. Methods that
 * return a bare body or a Completable signal a non-2xx reply as an error. Null query arguments are
 * dropped from the URL, and list or set arguments repeat the key once for each element.
 */
package app.api

import app.settings.remote.NewSettingsResponse
import app.settings.remote.SettingEntriesResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import aldalia.com.aldalia.data.model.entities.remote.AssignedUserRequest
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeResponse
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyResponse
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormResponse
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationResponse
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListRequest
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListResponse
import aldalia.com.aldalia.data.model.entities.remote.GetTasksUrlRequest
import aldalia.com.aldalia.data.model.entities.remote.GetTasksUrlResponse
import aldalia.com.aldalia.data.model.entities.remote.GetUserInfoResponse
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.Product
import aldalia.com.aldalia.data.model.entities.remote.ResultsFormResponse
import aldalia.com.aldalia.data.model.entities.remote.SystemInfoUserResponse
import aldalia.com.aldalia.data.model.entities.remote.TimeZoneRequest
import aldalia.com.aldalia.data.model.entities.remote.TokenRequest
import aldalia.com.aldalia.data.model.entities.remote.TokenResponse
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetResponse
import aldalia.com.aldalia.data.model.entities.remote.base.ResponseList
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactResponse
import aldalia.com.aldalia.data.model.entities.remote.permission.PermissionResponse
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.TaskDetail
import aldalia.com.aldalia.data.model.entities.remote.task.info.WelbeRenInfo
import aldalia.com.aldalia.data.model.entities.remote.task.info.ElveTo
import aldalia.com.aldalia.data.model.entities.remote.task.info.TaskContactInfo
import aldalia.com.aldalia.data.model.entities.remote.task.info.TaskLocationInfo
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.Response

interface AldaliaApi {

    /**
     * Wrapping the reply in Response lets a caller read the status code of a rejected login
     * instead of receiving an error.
     */
    @POST("api/auth/token/")
    fun requestToken(@Body request: TokenRequest): Single<Response<TokenResponse>>

    /**
     * Mixes URL query parameters with a multipart body. Neither part names itself in the
     * annotation, so each MultipartBody.Part must carry its own form-data name. A null part is
     * skipped, and a null query value is left out of the URL.
     */
    @Multipart
    @POST("api/auth/revoke_token/")
    fun revokeToken(
            @Query("token") token: String?,
            @Query("client_id") clientId: String?,
            @Query("client_secret") clientSecret: String?,
            @Part device: MultipartBody.Part?,
            @Part type: MultipartBody.Part?
    ): Single<Response<ResponseBody>>

    @POST("api/v1/task/")
    fun createTaskList(@Body request: CreateTaskListRequest): Single<Response<CreateTaskListResponse>>

    /**
     * The first argument fills the path segment and is URL-encoded. The Completable completes on
     * any 2xx reply and ignores the body.
     */
    @PATCH("api/v1/user_profile/{user-uuid}/")
    fun updateUserTimeZone(@Path("user-uuid") userModel: String, @Body timeZone: TimeZoneRequest): Completable

    /**
     * Sends the creation request type as a PATCH to the task chosen by pk. It shares its verb and
     * path with updateTaskAssignee; the two differ only in body type.
     */
    @PATCH("api/v1/task/{pk}/")
    fun updateTask(
        @Path("pk") taskId: Long,
        @Body body: CreateTaskListRequest
    ): Single<Response<CreateTaskListResponse>> /// api/v1/task/{pk}/

    /**
     * Annotated parts go through the converter, while the planned start, planned end and files
     * arrive already built as MultipartBody.Part. Each element of files becomes its own part, so
     * an empty list adds none.
     */
    @Multipart
    @POST("api/v1/task/")
    fun createTask (
        @Part ("name") name: RequestBody,
        @Part ("creator") creator: String,
        @Part ("description") description: RequestBody,
        @Part ("all_day") allDay: Boolean,
        @Part plannedStart: MultipartBody.Part,
        @Part plannedEnd: MultipartBody.Part,
        @Part ("linked_task") linkedTask: Long,
        @Part("type") type: Int,
        @Part("task_type") taskType: Int,
        @Part("location") location: Int,
        @Part files: List<MultipartBody.Part>
    ): Completable

    /**
     * Emits the parsed detail on a 2xx reply and fails with an HTTP error otherwise.
     */
    @GET("api/v1/task/{pk}/")
    fun getTaskDetail(
            @Path("pk") taskId: Long
    ): Maybe<TaskDetail>

    @PATCH("api/v1/task/{pk}/")
    fun updateTaskAssignee(
            @Path("pk") pk: Long,
            @Body body: AssignedUserRequest
    ): Completable

    /**
     * limit and page are always sent, while every filter left null is omitted. Collection filters
     * expand into repeated keys: statusList {1, 2} with locations [7] gives
     * status=1&status=2&location=7.
     */
    @GET("api/v1/task_mobile/")
    fun getSimpleTasks(
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("planned_start_at__gte") plannedStartAtStart: String?,
            @Query("planned_start_at__lte") plannedEndAtEnd: String?,
            @Query("is_overdue") isOverdue: Boolean?,
            @Query("status") statusList: Set<Int>?,
            @Query("ordering") ordering: String?,
            @Query("client") clientIds: List<Int>?,
            @Query("location") locations: List<Int>?,
            @Query("contact") contactIds: List<Int>?,
            @Query("asset") assetIds: List<Int>?,
            @Query("search") searchQuery: String?,
            @Query("assigned_user") userUuids: List<String>?
    ): Maybe<PagingResult<List<SimpleTask>>>

    /**
     * Adds one user key per element of users, so an empty list sends only limit and page.
     */
    @GET("api/v1/user_profile/")
    fun getUserProfiles(
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("user") users: List<String>
    ): Single<Response<CreateTaskListAssigneeResponse>>

    @GET("api/v1/user_profile/")
    fun searchUserProfiles(
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?
    ): Single<Response<CreateTaskListAssigneeResponse>>

    @GET("api/v1/default_form/")
    fun getDefaultForm(): Maybe<ResultsFormResponse>

    @GET("api/v1/form/")
    fun getForms(
            @Query("limit") size: Int,
            @Query("page") page: Int,
            @Query("search") search: String?,
            @Query("type") type: Int
    ): Single<Response<CreateTaskListFormResponse>>

    /**
     * The filter map entries come first in the query, followed by limit, page and search. For
     * example, {"client": "3"} with size 20, page 2 and a null search gives
     * client=3&limit=20&page=2.
     */
    @GET("api/v1/asset/")
    fun getAssets(
        @QueryMap filters: MutableMap<String, String>,
        @Query("limit") size: Int,
        @Query("page") page: Int,
        @Query("search") search: String?
    ): Single<Response<ResponseList<CreateTaskListAssetResponse>>>

    @GET("api/v1/location/")
    fun getLocations(
        @QueryMap filters: MutableMap<String, String>,
        @Query("limit") size: Int,
        @Query("page") page: Int,
        @Query("search") search: String?
    ): Single<Response<CreateTaskListLocationResponse>>

    /**
     * Uses the same query layout as getAssets; only the path and the element type of the paged
     * list differ.
     */
    @GET("api/v1/contact/")
    fun getContacts(
        @QueryMap filters: MutableMap<String, String>,
        @Query("limit") size: Int,
        @Query("page") page: Int,
        @Query("search") search: String?
    ): Single<Response<ResponseList<CreateTaskListContactResponse>>>

    @GET("api/v1/client/")
    fun getClientCompanies(
        @QueryMap filters: MutableMap<String, String>,
        @Query("limit") size: Int,
        @Query("page") page: Int,
        @Query("search") search: String?
    ): Single<Response<CreateTaskListCompanyResponse>>

    @GET("api/v1/permissions")
    fun getPermissions(): Single<Response<PermissionResponse>>

    @GET("api/rest-auth/user/")
    fun getUserInfo():Single<Response<GetUserInfoResponse>>

    @GET("api/v1/system_info/")
    fun getSystemInfo(): Single<Response<SystemInfoUserResponse>>

    /**
     * The flag is written into the query as true or false. The bare Single fails with an HTTP
     * error on a non-2xx reply.
     */
    @GET("api/v1/contact/{pk}/")
    fun getContactInfo(
            @Path("pk") pk: Long,
            @Query("connected_users_name") connectedUsersName: Boolean
    ): Single<TaskContactInfo>

    @GET("api/v1/asset/{pk}/")
    fun getAssetInfo(
            @Path("pk") pk: Long,
            @Query("connected_users_name") connectedUsersName: Boolean
    ): Single<WelbeRenInfo>

    @GET("api/v1/client/{pk}/")
    fun getClientInfo(
            @Path("pk") pk: Long,
            @Query("connected_users_name") connectedUsersName: Boolean
    ): Single<ElveTo>

    @GET("api/v1/location/{pk}/")
    fun getLocationInfo(@Path("pk") pk: Long, @Query("connected_users_name") connectedUsersName: Boolean): Single<TaskLocationInfo>

    @GET("api/v1/user_settings/main_settings/")
    fun getMainSettings(): Single<Response<SettingEntriesResponse>>

    @GET("api/v1/user_settings/geo_settings/")
    fun getGeoSettings(): Single<Response<NewSettingsResponse>>

    /**
     * The Observable emits one response and then completes. Its body type matches that of
     * getAsyncTask, so both calls can feed one handler.
     */
    @POST("api/v1/async_task/")
    fun requestTasksUrl(
        @Body request: GetTasksUrlRequest
    ): Observable<Response<GetTasksUrlResponse>>

    /**
     * Each subscription issues a fresh GET for the given id.
     */
    @GET("api/v1/async_task/{id}/")
    fun getAsyncTask(
        @Path("id") id: Long
    ): Observable<Response<GetTasksUrlResponse>>

    /**
     * The default of 100 applies only to Kotlin callers that leave out size; Java callers must
     * pass it.
     */
    @GET("api/v1/billing_m/product_params/")
    fun getProductParams(
        @Query("limit") size: Int = 100
    ): Single<PagingResult<List<Product>>>

}

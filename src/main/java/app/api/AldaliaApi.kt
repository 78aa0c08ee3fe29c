package app.api

import app.settings.remote.NewSettingsResponse
import app.settings.remote.SettingEntriesResponse
import vc.d0_2
import vc.f0_2
import vc.z_2
import xd.a_2
import xd.f_2
import xd.l_2
import xd.n_2
import xd.o_2
import xd.q_2
import xd.s_2
import xd.t_2
import xd.u_2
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

interface AldaliaApi {

    /**
     * Login posts the token request as the JSON body; the reply is wrapped so the caller can read
     * the status code as well as the parsed token.
     */
    @o_2("api/auth/token/")
    fun requestToken(@a_2 request: TokenRequest): m8.u_2<ud.s_2<TokenResponse>>

    /**
     * Revocation is sent as a form-encoded post; the token and client credentials go in the query
     * string, while device and type travel as unnamed parts.
     */
    @l_2
    @o_2("api/auth/revoke_token/")
    fun revokeToken(
            @t_2("token") token: String?,
            @t_2("client_id") clientId: String?,
            @t_2("client_secret") clientSecret: String?,
            @q_2 device: z_2.c_2?,
            @q_2 type: z_2.c_2?
    ): m8.u_2<ud.s_2<f0_2>>

    @o_2("api/v1/task/")
    fun createTaskList(@a_2 request: CreateTaskListRequest): m8.u_2<ud.s_2<CreateTaskListResponse>>

    /**
     * The path segment holds the user's uuid string, not a numeric id, and the completion signals
     * only success or failure with no body.
     */
    @n_2("api/v1/user_profile/{user-uuid}/")
    fun updateUserTimeZone(@s_2("user-uuid") userModel: String, @a_2 timeZone: TimeZoneRequest): m8.b_2

    /**
     * Updating a task reuses the creation request shape against the same resource path, so fields
     * added for creation also reach updates.
     */
    @n_2("api/v1/task/{pk}/")
    fun updateTask(
        @s_2("pk") taskId: Long,
        @a_2 body: CreateTaskListRequest
    ): m8.u_2<ud.s_2<CreateTaskListResponse>> /// api/v1/task/{pk}/

    /**
     * Multipart create: name and description arrive as prebuilt bodies, while the planned start
     * and end parts and each attached file carry their own part names.
     */
    @l_2
    @o_2("api/v1/task/")
    fun createTask (
        @q_2 ("name") name: d0_2,
        @q_2 ("creator") creator: String,
        @q_2 ("description") description: d0_2,
        @q_2 ("all_day") allDay: Boolean,
        @q_2 plannedStart: z_2.c_2,
        @q_2 plannedEnd: z_2.c_2,
        @q_2 ("linked_task") linkedTask: Long,
        @q_2("type") type: Int,
        @q_2("task_type") taskType: Int,
        @q_2("location") location: Int,
        @q_2 files: List<z_2.c_2>
    ): m8.b_2

    @f_2("api/v1/task/{pk}/")
    fun getTaskDetail(
            @s_2("pk") taskId: Long
    ): m8.j_2<TaskDetail>

    @n_2("api/v1/task/{pk}/")
    fun updateTaskAssignee(
            @s_2("pk") pk: Long,
            @a_2 body: AssignedUserRequest
    ): m8.b_2

    /**
     * Every nullable filter is dropped from the query when null; list and set values repeat the
     * key once per element, so an empty list sends no filter at all.
     */
    @f_2("api/v1/task_mobile/")
    fun getSimpleTasks(
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("planned_start_at__gte") plannedStartAtStart: String?,
            @t_2("planned_start_at__lte") plannedEndAtEnd: String?,
            @t_2("is_overdue") isOverdue: Boolean?,
            @t_2("status") statusList: Set<Int>?,
            @t_2("ordering") ordering: String?,
            @t_2("client") clientIds: List<Int>?,
            @t_2("location") locations: List<Int>?,
            @t_2("contact") contactIds: List<Int>?,
            @t_2("asset") assetIds: List<Int>?,
            @t_2("search") searchQuery: String?,
            @t_2("assigned_user") userUuids: List<String>?
    ): m8.j_2<PagingResult<List<SimpleTask>>>

    /**
     * Lookup by user uuids shares the endpoint with the search below; only the query key differs.
     */
    @f_2("api/v1/user_profile/")
    fun getUserProfiles(
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("user") users: List<String>
    ): m8.u_2<ud.s_2<CreateTaskListAssigneeResponse>>

    @f_2("api/v1/user_profile/")
    fun searchUserProfiles(
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String?
    ): m8.u_2<ud.s_2<CreateTaskListAssigneeResponse>>

    @f_2("api/v1/default_form/")
    fun getDefaultForm(): m8.j_2<ResultsFormResponse>

    @f_2("api/v1/form/")
    fun getForms(
            @t_2("limit") size: Int,
            @t_2("page") page: Int,
            @t_2("search") search: String?,
            @t_2("type") type: Int
    ): m8.u_2<ud.s_2<CreateTaskListFormResponse>>

    /**
     * The filters map adds arbitrary extra query keys beside paging and search, and its keys must
     * not repeat limit, page or search.
     */
    @f_2("api/v1/asset/")
    fun getAssets(
        @u_2 filters: MutableMap<String, String>,
        @t_2("limit") size: Int,
        @t_2("page") page: Int,
        @t_2("search") search: String?
    ): m8.u_2<ud.s_2<ResponseList<CreateTaskListAssetResponse>>>

    @f_2("api/v1/location/")
    fun getLocations(
        @u_2 filters: MutableMap<String, String>,
        @t_2("limit") size: Int,
        @t_2("page") page: Int,
        @t_2("search") search: String?
    ): m8.u_2<ud.s_2<CreateTaskListLocationResponse>>

    @f_2("api/v1/contact/")
    fun getContacts(
        @u_2 filters: MutableMap<String, String>,
        @t_2("limit") size: Int,
        @t_2("page") page: Int,
        @t_2("search") search: String?
    ): m8.u_2<ud.s_2<ResponseList<CreateTaskListContactResponse>>>

    @f_2("api/v1/client/")
    fun getClientCompanies(
        @u_2 filters: MutableMap<String, String>,
        @t_2("limit") size: Int,
        @t_2("page") page: Int,
        @t_2("search") search: String?
    ): m8.u_2<ud.s_2<CreateTaskListCompanyResponse>>

    @f_2("api/v1/permissions")
    fun getPermissions(): m8.u_2<ud.s_2<PermissionResponse>>

    @f_2("api/rest-auth/user/")
    fun getUserInfo():m8.u_2<ud.s_2<GetUserInfoResponse>>

    @f_2("api/v1/system_info/")
    fun getSystemInfo(): m8.u_2<ud.s_2<SystemInfoUserResponse>>

    /**
     * Unlike most calls here, these detail lookups return the parsed body directly, so a
     * non-success status reaches the caller as an error, not as a wrapped response.
     */
    @f_2("api/v1/contact/{pk}/")
    fun getContactInfo(
            @s_2("pk") pk: Long,
            @t_2("connected_users_name") connectedUsersName: Boolean
    ): m8.u_2<TaskContactInfo>

    @f_2("api/v1/asset/{pk}/")
    fun getAssetInfo(
            @s_2("pk") pk: Long,
            @t_2("connected_users_name") connectedUsersName: Boolean
    ): m8.u_2<WelbeRenInfo>

    @f_2("api/v1/client/{pk}/")
    fun getClientInfo(
            @s_2("pk") pk: Long,
            @t_2("connected_users_name") connectedUsersName: Boolean
    ): m8.u_2<ElveTo>

    @f_2("api/v1/location/{pk}/")
    fun getLocationInfo(@s_2("pk") pk: Long, @t_2("connected_users_name") connectedUsersName: Boolean): m8.u_2<TaskLocationInfo>

    @f_2("api/v1/user_settings/main_settings/")
    fun getMainSettings(): m8.u_2<ud.s_2<SettingEntriesResponse>>

    @f_2("api/v1/user_settings/geo_settings/")
    fun getGeoSettings(): m8.u_2<ud.s_2<NewSettingsResponse>>

    /**
     * Starting an export yields a job whose id is then polled through the call below until the
     * response carries the result.
     */
    @o_2("api/v1/async_task/")
    fun requestTasksUrl(
        @a_2 request: GetTasksUrlRequest
    ): m8.o_2<ud.s_2<GetTasksUrlResponse>>

    @f_2("api/v1/async_task/{id}/")
    fun getAsyncTask(
        @s_2("id") id: Long
    ): m8.o_2<ud.s_2<GetTasksUrlResponse>>

    /**
     * Only one page is requested; with the default of 100, products past the first hundred are not
     * fetched.
     */
    @f_2("api/v1/billing_m/product_params/")
    fun getProductParams(
        @t_2("limit") size: Int = 100
    ): m8.u_2<PagingResult<List<Product>>>

}

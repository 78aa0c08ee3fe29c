/*
 * Implements TaskListApi as a thin layer over ApiService. Each call builds the service for the
 * domain name read from AppPreferences at that moment, sends one request and adapts the reactive
 * result. Single-returning lookups, create and update pass success through
 * ErrorResponseMapper.resolveResponse and turn errors into a response object through
 * fromThrowable, so subscribers normally get a value rather than onError. The Completable calls
 * and getResultsForms treat errors differently. Lookup filters are gathered into a query map, and
 * the nullable overloads at the end feed the non-null versions.
 */
package app.tasklist2

import app.api.ApiService
import app.di.repository.ApiCallHandler
import app.network2.ErrorResponseMapper
import app.prefs.AppPreferences
import app.tasks.TaskListApi
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import java.io.EOFException
import app.tasklist2.AnyResponse as Response
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import aldalia.com.aldalia.data.model.entities.remote.AssignedUserRequest
import aldalia.com.aldalia.data.model.entities.remote.CreateRemarkRequest
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeResponse
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyResponse
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormResponse
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationResponse
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListRequest
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListResponse
import aldalia.com.aldalia.data.model.entities.remote.ResultsFormResponse
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetResponse
import aldalia.com.aldalia.data.model.entities.remote.base.ResponseList
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactResponse

/**
 * Keeps only the three injected collaborators, all read-only, and no other state.
 */
class TaskListRepositoryImpl(
        private val gateway: ApiCallHandler,
        private val prefs: AppPreferences,
        private val responseHelper: ErrorResponseMapper
) : TaskListApi {

    /**
     * Returns the endpoint's Completable unchanged. No error mapping is applied, so a failed
     * assignment reaches the subscriber's onError.
     */
    override fun assignTaskUser(task_id: Long, assignedUserRequest: AssignedUserRequest): Completable {
        return gateway.serviceGenerator.createService(ApiService::class.java, prefs.getDomainName())
                .updateTaskAssignee(task_id, assignedUserRequest)
    }

    /**
     * onErrorComplete turns an EOFException into an empty Maybe that completes without a value.
     * Every other error still reaches onError.
     */
    override fun getResultsForms(): Maybe<ResultsFormResponse> {
        return gateway.serviceGenerator.createService(ApiService::class.java, prefs.getDomainName())
                .getDefaultForm()
                .onErrorComplete { isEofException(it) }
    }

    /**
     * onErrorReturn swaps any error for the object built by mapAssigneesError, so callers must
     * inspect the returned response to tell a failure from a success.
     */
    override fun getAssigneeList(size: Int, page: Int, search: String): Single<CreateTaskListAssigneeResponse> {
        return gateway.serviceGenerator.createService(ApiService::class.java, prefs.getDomainName())
                .searchUserProfiles(size, page, search)
                .map(::mapAssigneesResponse)
                .onErrorReturn(::mapAssigneesError)
    }

    /**
     * Uses the same target type as createTaskList but its own pair of helpers, so changing one
     * mapping leaves the other alone.
     */
    override fun updateTaskList(
            task_id: Long,
            createTaskListRequest: CreateTaskListRequest
    ): Single<CreateTaskListResponse> {
        return gateway.serviceGenerator.createService(ApiService::class.java, prefs.getDomainName())
                .updateTask(task_id, createTaskListRequest)
                .map(::mapUpdateTaskListResponse)
                .onErrorReturn(::mapUpdateTaskListError)
    }

    override fun getContactList(location: String, client: String, size: Int, page: Int, search: String): Single<ResponseList<CreateTaskListContactResponse>> {
        // filters skip empty values and values holding "null"
        val queries = HashMap<String, String>()
        // For example, client "12" with location "null" gives the map {client=12}. Because the
        // check is on a substring, any value merely containing "null" is dropped as well.
        if (client.isNotEmpty() && !client.contains("null"))
            queries["client"] = client
        if (location.isNotEmpty() && !location.contains("null"))
            queries["location"] = location

        // An empty map sends no filter at all. size, page and search go through unchanged, an
        // empty search included.
        return gateway.serviceGenerator.createService(ApiService::class.java, prefs.getDomainName())
                .getContacts(queries, size, page, search)
                .map(::mapContactsResponse)
                .onErrorReturn(::mapContactsError)
    }

    override fun getLocationList(asset: String, client: String, contact: String, size: Int, page: Int, search: String): Single<CreateTaskListLocationResponse> {
        // Three independent filters go into a HashMap, which keeps no insertion order, so the
        // order of query parameters is not fixed.
        val queries = HashMap<String, String>()
        if (client.isNotEmpty() && !client.contains("null")) queries["client"] = client
        if (contact.isNotEmpty() && !contact.contains("null")) queries["contact"] = contact
        if (asset.isNotEmpty() && !asset.contains("null")) queries["asset"] = asset
        return gateway.serviceGenerator.createService(ApiService::class.java, prefs.getDomainName())
                .getLocations(queries, size, page, search)
                .map(::mapLocationsResponse)
                .onErrorReturn(::mapLocationsError)
    }

    /**
     * Success goes through resolveResponse and any error through fromThrowable, both resolving
     * into CreateTaskListResponse.
     */
    override fun createTaskList(createTaskListRequest: CreateTaskListRequest): Single<CreateTaskListResponse> {
        return gateway.serviceGenerator.createService(ApiService::class.java, prefs.getDomainName())
                .createTaskList(createTaskListRequest)
                .map(::mapCreateTaskList)
                .onErrorReturn(::mapCreateTaskListError)
    }

    /**
     * size, page and search come from the caller, while the fourth argument is always 1 for this
     * call.
     */
    override fun getFormList(size: Int, page: Int, search: String): Single<CreateTaskListFormResponse> {
        return gateway.serviceGenerator.createService(ApiService::class.java, prefs.getDomainName())
                .getForms(size, page, search, 1)
                .map(::mapFormsResponse)
                .onErrorReturn(::mapFormsError)
    }

    override fun createRemark(remark: CreateRemarkRequest, filePart: List<MultipartBody.Part>): Completable {
        // The planned dates travel as separate form-data parts named planned_start_at and
        // planned_end_at, built before the service call.
        val startDate = MultipartBody.Part.createFormData("planned_start_at", remark.plannedStart)
        val endDate = MultipartBody.Part.createFormData("planned_end_at", remark.plannedEnd)
        // name and description become request bodies through OkHttp's toRequestBody, which encodes
        // them as UTF-8 with no media type. The other remark fields pass through as they are, the
        // fixed 31 included, with the file parts last. As with assignTaskUser, the result is not
        // error-mapped.
        return gateway.serviceGenerator.createService(ApiService::class.java, prefs.getDomainName())
                .createTask(
                        remark.name.toRequestBody(),
                        remark.creator,
                        remark.description.toRequestBody(),
                        remark.allDay,
                        startDate,
                        endDate,
                        remark.linkedTask,
                        remark.type,
                        remark.taskType,
                        31,
                        filePart
                )
    }

    override fun getCompanyList(asset: String, location: String, contact: String, size: Int, page: Int, search: String): Single<CreateTaskListCompanyResponse> {
        // Same skip rule as the other lists, applied to location, contact and asset rather than
        // client.
        val queries = HashMap<String, String>()
        if (location.isNotEmpty() && !location.contains("null")) queries["location"] = location
        if (contact.isNotEmpty() && !contact.contains("null")) queries["contact"] = contact
        if (asset.isNotEmpty() && !asset.contains("null")) queries["asset"] = asset
        return gateway.serviceGenerator.createService(ApiService::class.java, prefs.getDomainName())
                .getClientCompanies(queries, size, page, search)
                .map(::mapCompaniesResponse)
                .onErrorReturn(::mapCompaniesError)
    }

    override fun getAssetList(
            location: String, client: String,
            size: Int, page: Int, search: String
    ): Single<ResponseList<CreateTaskListAssetResponse>> {
        // Asset lookups filter only by client and location; a map with neither sends no filter.
        val queries = HashMap<String, String>()
        if (client.isNotEmpty() && !client.contains("null"))
            queries["client"] = client
        if (location.isNotEmpty() && !location.contains("null"))
            queries["location"] = location

        return gateway.serviceGenerator.createService(ApiService::class.java, prefs.getDomainName())
                .getAssets(queries, size, page, search)
                .map(::mapAssetsResponse)
                .onErrorReturn(::mapAssetsError)

    }

    /**
     * Each helper pairs with one endpoint and hands the raw AnyResponse, imported here as
     * Response, to ErrorResponseMapper together with the class to resolve into.
     */
    private fun mapCreateTaskList(it: Response)
            = responseHelper.resolveResponse(it, CreateTaskListResponse::class.java)

    private fun mapCreateTaskListError(it: Throwable): CreateTaskListResponse
            = responseHelper.fromThrowable(it, CreateTaskListResponse::class.java)

    /**
     * ResponseList::class.java is a raw class, so the resolver cannot know the element type.
     * Because of erasure the cast is unchecked, and a wrong element type would only fail when an
     * element is read.
     */
    private fun mapAssetsResponse(it: Response)
            = responseHelper.resolveResponse(it, ResponseList::class.java) as ResponseList<CreateTaskListAssetResponse>

    /**
     * The error path needs the same unchecked cast so that onErrorReturn yields the Single's
     * declared element type.
     */
    private fun mapAssetsError(it: Throwable): ResponseList<CreateTaskListAssetResponse>
            = responseHelper.fromThrowable(it, ResponseList::class.java) as ResponseList<CreateTaskListAssetResponse>

    /**
     * Same raw-class resolution and unchecked cast as the asset helpers, here for contacts.
     */
    private fun mapContactsResponse(it: Response)
            = responseHelper.resolveResponse(it, ResponseList::class.java) as ResponseList<CreateTaskListContactResponse>

    private fun mapContactsError(it: Throwable): ResponseList<CreateTaskListContactResponse>
            = responseHelper.fromThrowable(it, ResponseList::class.java) as ResponseList<CreateTaskListContactResponse>

    private fun mapAssigneesResponse(it: Response)
            = responseHelper.resolveResponse(it, CreateTaskListAssigneeResponse::class.java)

    private fun mapAssigneesError(it: Throwable): CreateTaskListAssigneeResponse
            = responseHelper.fromThrowable(it, CreateTaskListAssigneeResponse::class.java)

    private fun mapCompaniesResponse(it: Response)
            = responseHelper.resolveResponse(it, CreateTaskListCompanyResponse::class.java)

    private fun mapCompaniesError(it: Throwable): CreateTaskListCompanyResponse
            = responseHelper.fromThrowable(it, CreateTaskListCompanyResponse::class.java)

    private fun mapFormsResponse(it: Response)
            = responseHelper.resolveResponse(it, CreateTaskListFormResponse::class.java)

    private fun mapFormsError(it: Throwable): CreateTaskListFormResponse
            = responseHelper.fromThrowable(it, CreateTaskListFormResponse::class.java)

    private fun mapLocationsResponse(it: Response)
            = responseHelper.resolveResponse(it, CreateTaskListLocationResponse::class.java)

    private fun mapLocationsError(it: Throwable): CreateTaskListLocationResponse
            = responseHelper.fromThrowable(it, CreateTaskListLocationResponse::class.java)

    /**
     * Predicate for getResultsForms. The is-check matches EOFException and its subclasses.
     */
    private fun isEofException(it: Throwable) = it is EOFException

    private fun mapUpdateTaskListResponse(it: Response)
            = responseHelper.resolveResponse(it, CreateTaskListResponse::class.java)

    private fun mapUpdateTaskListError(it: Throwable)
            = responseHelper.fromThrowable(it, CreateTaskListResponse::class.java)

    // the forms TaskListApi's callers use; a missing filter goes as an empty one, which is not sent
    override fun getTaskListAsset(location: String?, client: String?, size: Int, page: Int, search: String?) =
            getAssetList(location.orEmpty(), client.orEmpty(), size, page, search.orEmpty())

    /**
     * For example, getTaskListSite(null, "7", null, 20, 1, null) calls getLocationList("", "7",
     * "", 20, 1, ""), which sends only client=7 with an empty search.
     */
    override fun getTaskListSite(asset: String?, client: String?, contact: String?, size: Int, page: Int, search: String?) =
            getLocationList(asset.orEmpty(), client.orEmpty(), contact.orEmpty(), size, page, search.orEmpty())

    /**
     * Contact lookups forward only location and client, the two filters getContactList accepts.
     */
    override fun getTaskListContact(location: String?, client: String?, size: Int, page: Int, search: String?) =
            getContactList(location.orEmpty(), client.orEmpty(), size, page, search.orEmpty())

    /**
     * Argument order is asset, location, contact, matching getCompanyList's parameters one to one.
     */
    override fun getTaskListCompany(asset: String?, location: String?, contact: String?, size: Int, page: Int, search: String?) =
            getCompanyList(asset.orEmpty(), location.orEmpty(), contact.orEmpty(), size, page, search.orEmpty())

    /**
     * Only search can be null here; size and page pass straight through.
     */
    override fun getTaskListForm(size: Int, page: Int, search: String?) = getFormList(size, page, search.orEmpty())

    /**
     * A null search becomes an empty string, so the assignee search still sends a search value.
     */
    override fun getTaskListAssignee(size: Int, page: Int, search: String?) = getAssigneeList(size, page, search.orEmpty())
}

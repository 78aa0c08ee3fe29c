/*
 * Reads and sends task data through the AldaliaApi service, which is built for each call from the
 * domain stored in preferences. Most methods return the API's reactive type unchanged, so their
 * errors reach the subscriber. The tasks URL, assignee and token methods instead fold failures
 * into returned values. Getting the tasks URL takes two steps: getTasksUrl yields a response whose
 * pk is then passed to getAsyncTask by fetchTasksUrl, which asks again through RetryWithDelay
 * while the reply has no URL.
 */
package data.remote

import android.accounts.NetworkErrorException
import app.api.AldaliaApi
import app.crm2.CrmTaskFilter
import app.di.repository.ApiCallHandler
import app.error.OptionalMessageException
import app.error.UnknownException
import app.network2.ErrorResponseMapper
import app.network2.RetryWithDelay
import app.prefs.AppPreferences
import app.repository2.TasksRemoteDataSource
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.MultipartBody
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeResponse
import aldalia.com.aldalia.data.model.entities.remote.GetTasksUrlRequest
import aldalia.com.aldalia.data.model.entities.remote.GetTasksUrlResponse
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.TaskDetail
import aldalia.com.aldalia.data.model.entities.remote.task.info.WelbeRenInfo
import aldalia.com.aldalia.data.model.entities.remote.task.info.ElveTo
import aldalia.com.aldalia.data.model.entities.remote.task.info.TaskContactInfo
import aldalia.com.aldalia.data.model.entities.remote.task.info.TaskLocationInfo

/**
 * Remote Task Repository implementation
 */
class RemoteTaskRepository(private val gateway: ApiCallHandler, private val prefs: AppPreferences,
                           private val responseHelper: ErrorResponseMapper): TasksRemoteDataSource{

    /**
     * prefs.domainName is read at each call, so a changed domain is used by the next request.
     */
    override fun getTaskDetail(id: Long): Maybe<TaskDetail> =
        gateway.serviceGenerator
            .getService(AldaliaApi::class.java, prefs.domainName)
            .getTaskDetail(id)

    override fun getTasksUrl(getTasksUrlRequest: GetTasksUrlRequest): Observable<GetTasksUrlResponse> {
        return gateway.serviceGenerator
            .getService(AldaliaApi::class.java, prefs.domainName)
            .requestTasksUrl(getTasksUrlRequest)
            .map { responseHelper.resolveResponse(it, GetTasksUrlResponse::class.java) }
            .onErrorReturn { responseHelper.fromThrowable(it, GetTasksUrlResponse::class.java) }
    }

    /**
     * Create task list assignees
     */
    override fun createTaskListAssignees(
       size: Int,
       page: Int,
       users: List<String>
    ): Single<CreateTaskListAssigneeResponse> {
        // size, page and the user list go straight to getUserProfiles; as in getTasksUrl, errors
        // come back as a mapped response rather than an error signal.
        return gateway.serviceGenerator
            .getService(AldaliaApi::class.java, prefs.domainName)
            .getUserProfiles(size,page,users)
            .map { responseHelper.resolveResponse(it, CreateTaskListAssigneeResponse::class.java) }
            .onErrorReturn { responseHelper.fromThrowable(it, CreateTaskListAssigneeResponse::class.java) }
    }

    /**
     * Asset, location, client and contact lookups pass true as the second argument and return the
     * service call as is.
     */
    override fun getTaskAssets(id: Long): Single<WelbeRenInfo>{
        return gateway.serviceGenerator
            .getService(AldaliaApi::class.java, prefs.domainName)
            .getAssetInfo(id, true)
    }

    override fun getTaskLocation(id: Long): Single<TaskLocationInfo> =
        gateway.serviceGenerator
            .getService(
                AldaliaApi::class.java,
                prefs.domainName
            )
            .getLocationInfo(id, true)

    override fun getTaskClient(id: Long): Single<ElveTo> =
        gateway.serviceGenerator
            .getService(
                AldaliaApi::class.java,
                prefs.domainName
            )
            .getClientInfo(id, true)

    override fun getTasks(
        size: Int,
        page: Int,
        plannedStartAtGte: String?,
        plannedStartAtLte: String?,
        isOverdue: Boolean?,
        statusList: Set<Int>?,
        crmTaskFilter: CrmTaskFilter?,
        search: String?,
        client: List<Int>?,
        location: List<Int>?,
        contact: List<Int>?,
        asset: List<Int>?,
        assigned: List<String>?
    ): Maybe<PagingResult<List<SimpleTask>>>{
        return gateway.serviceGenerator
            .getService(AldaliaApi::class.java, prefs.domainName)
            .getSimpleTasks(
                limit = size,
                offset = page,
                plannedStartAtGte = plannedStartAtGte,
                plannedStartAtLte = plannedStartAtLte,
                isOverdue = isOverdue,
                statuses = statusList,
                ordering = crmTaskFilter?.ordering ?: "-planned_start_at",
                clients = client,
                locations = location,
                contacts = contact,
                assets = asset,
                search = search,
                assignees = assigned
            )
    }


    override fun fetchTasksUrl(response: GetTasksUrlResponse): Observable<GetTasksUrlResponse> {
        // These checks run in this order and throw straight to the caller before any observable is
        // built: isAuthClean gives OptionalMessageException, then isVersionError gives
        // UnknownException, then a pk of 0 gives NetworkErrorException.
        return if(response.isAuthClean){
            throw OptionalMessageException()
        }else {
            if (response.isVersionError) {
                throw UnknownException()
            } else {
                if(response.pk == 0L){
                    throw NetworkErrorException("Id is 0")
                }else {
                        gateway.serviceGenerator
                            .getService(AldaliaApi::class.java, prefs.domainName)
                            .getAsyncTask(response.pk)
                            .map { responseHelper.resolveResponse(it, GetTasksUrlResponse::class.java) }
                            .onErrorReturn { responseHelper.fromThrowable(it, GetTasksUrlResponse::class.java) }
                            .flatMap { tasksResponse ->
                                if(tasksResponse.url.isEmpty()) {
                                    // An empty url becomes an error so that the retryWhen below
                                    // subscribes again and getAsyncTask is called once more.
                                    Observable.error(Throwable("Url is Empty"))
                                }else {
                                    // A non-empty url ends the repeating by emitting that
                                    // response.
                                    Observable.fromCallable { tasksResponse  }
                                }
                            }.retryWhen(RetryWithDelay(30,1000))


                }

            }
        }
    }


    override fun getTaskContact(id: Long): Single<TaskContactInfo> =
        gateway.serviceGenerator
            .getService(
                AldaliaApi::class.java,
                prefs.domainName
            )
            .getContactInfo(id, true)

    override fun authenticate(
        id: String,
        clientId: String,
        clientSecret: String,
        device: MultipartBody.Part,
        type: MultipartBody.Part
    ): Single<Boolean> {
        // The outcome of revokeToken is reduced to a Boolean: true only for a successful reply,
        // false for an unsuccessful one or for any error.
        return gateway.serviceGenerator
            .getService(AldaliaApi::class.java, prefs.domainName)
            .revokeToken(id, clientId, clientSecret, device, type)
            .map {it.isSuccessful()}
            .onErrorReturn {false}
    }


}

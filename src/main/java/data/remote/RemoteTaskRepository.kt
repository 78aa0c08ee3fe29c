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
import m8.j_2
import m8.o_2
import m8.u_2
import vc.z_2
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
     * Each call builds the service for the current domain name, so a change of domain in
     * preferences affects the next request.
     */
    override fun getTaskDetail(id: Long): j_2<TaskDetail> =
        gateway.serviceGenerator
            .getService(AldaliaApi::class.java, prefs.domainName)
            .getTaskDetail(id)

    /**
     * Both the response mapping and the error mapping go through the same mapper, so transport
     * failures and error bodies reach the caller in one shape.
     */
    override fun getTasksUrl(getTasksUrlRequest: GetTasksUrlRequest): o_2<GetTasksUrlResponse> {
        return gateway.serviceGenerator
            .getService(AldaliaApi::class.java, prefs.domainName)
            .requestTasksUrl(getTasksUrlRequest)
            .U { responseHelper.resolveResponse(it, GetTasksUrlResponse::class.java) }
            .Y { responseHelper.fromThrowable(it, GetTasksUrlResponse::class.java) }
    }

    /**
     * Create task list assignees
     */
    override fun createTaskListAssignees(
       size: Int,
       page: Int,
       users: List<String>
    ): u_2<CreateTaskListAssigneeResponse> {
        // Same mapping pattern as the tasks url request; failures are passed to the mapper instead
        // of reaching the subscriber raw.
        return gateway.serviceGenerator
            .getService(AldaliaApi::class.java, prefs.domainName)
            .getUserProfiles(size,page,users)
            .w { responseHelper.resolveResponse(it, CreateTaskListAssigneeResponse::class.java) }
            .y { responseHelper.fromThrowable(it, CreateTaskListAssigneeResponse::class.java) }
    }

    override fun getTaskAssets(id: Long): u_2<WelbeRenInfo>{
        return gateway.serviceGenerator
            .getService(AldaliaApi::class.java, prefs.domainName)
            .getAssetInfo(id, true)
    }

    override fun getTaskLocation(id: Long): u_2<TaskLocationInfo> =
        gateway.serviceGenerator
            .getService(
                AldaliaApi::class.java,
                prefs.domainName
            )
            .getLocationInfo(id, true)

    override fun getTaskClient(id: Long): u_2<ElveTo> =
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
    ): j_2<PagingResult<List<SimpleTask>>>{
        // When no filter is given, or it has no ordering, tasks are sorted by planned start
        // descending; the leading minus marks descending order.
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


    /**
     * Checks run in a fixed order: auth state first, then version error, then a zero id; each
     * throws at once, before any stream is built.
     */
    override fun fetchTasksUrl(response: GetTasksUrlResponse): o_2<GetTasksUrlResponse> {
        return if(response.isAuthClean){
            throw OptionalMessageException()
        }else {
            if (response.isVersionError) {
                throw UnknownException()
            } else {
                if(response.pk == 0L){
                    throw NetworkErrorException("Id is 0")
                }else {
                        // Polls the async task by its id; an empty url is turned into an error so
                        // the retry operator below resubscribes.
                        gateway.serviceGenerator
                            .getService(AldaliaApi::class.java, prefs.domainName)
                            .getAsyncTask(response.pk)
                            .U { responseHelper.resolveResponse(it, GetTasksUrlResponse::class.java) }
                            .Y { responseHelper.fromThrowable(it, GetTasksUrlResponse::class.java) }
                            .z { tasksResponse ->
                                if(tasksResponse.url.isEmpty()) {
                                    o_2.v(Throwable("Url is Empty"))
                                }else {
                                    o_2.N { tasksResponse  }
                                }
                            }.Z(RetryWithDelay(30,1000))


                }

            }
        }
    }


    override fun getTaskContact(id: Long): u_2<TaskContactInfo> =
        gateway.serviceGenerator
            .getService(
                AldaliaApi::class.java,
                prefs.domainName
            )
            .getContactInfo(id, true)

    /**
     * Any error during the call is mapped to false, so callers only ever receive a Boolean and
     * never a failure.
     */
    override fun authenticate(
        id: String,
        clientId: String,
        clientSecret: String,
        device: z_2.c_2,
        type: z_2.c_2
    ): u_2<Boolean> {
        return gateway.serviceGenerator
            .getService(AldaliaApi::class.java, prefs.domainName)
            .revokeToken(id, clientId, clientSecret, device, type)
            .w {it.e()}
            .y {false}
    }


}

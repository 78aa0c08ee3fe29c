package app.repository2

import android.accounts.NetworkErrorException
import app.crm2.CrmTaskFilter
import m8.Maybe
import m8.o_2
import m8.u_2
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
 * Server-side task queries; paging arguments come first, and every filter left null is omitted
 * from the request.
 */
interface TasksRemoteDataSource {
    /**
     * page and size select one page of results, so callers loop over pages to fetch all tasks.
     */
    fun getTasks(size: Int, page: Int, plannedStartAtGte: String? = null, plannedStartAtLte: String? = null, isOverdue: Boolean? = null, statusList: Set<Int>? = null, crmTaskFilter: CrmTaskFilter? = null, search: String? = null, client: List<Int>? = null, location: List<Int>? = null, contact: List<Int>? = null, asset: List<Int>? = null, assigned: List<String>? = null): Maybe<PagingResult<List<SimpleTask>>>
    /**
     * Declared so Java callers must handle the network failure this call can throw.
     */
    @Throws(NetworkErrorException::class)
    fun fetchTasksUrl(response: GetTasksUrlResponse): o_2<GetTasksUrlResponse>
    fun getTasksUrl(getTasksUrlRequest: GetTasksUrlRequest): o_2<GetTasksUrlResponse>
    fun createTaskListAssignees(size: Int, page: Int, users: List<String>): u_2<CreateTaskListAssigneeResponse>
    /**
     * device and type carry values of the shown vc.z_2.c_2 type.
     */
    fun authenticate(id: String, clientId: String, clientSecret: String, device: vc.z_2.c_2, type: vc.z_2.c_2): u_2<Boolean>
    fun getTaskDetail(id: Long): Maybe<TaskDetail>
    fun getTaskContact(id: Long): u_2<TaskContactInfo>
    fun getTaskAssets(id: Long): u_2<WelbeRenInfo>
    fun getTaskClient(id: Long): u_2<ElveTo>
    fun getTaskLocation(id: Long): u_2<TaskLocationInfo>
}

/*
 * Declares the remote task API: a paged, filterable task list, task URL lookups, assignee paging,
 * authentication with multipart device fields, and per-task detail, contact, asset, client and
 * location cards. Every call returns an RxJava type. The default methods at the end only rename
 * other calls, so an implementation needs to provide just the abstract ones.
 */
package app.repository2

import android.accounts.NetworkErrorException
import app.crm2.CrmTaskFilter
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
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
import okhttp3.MultipartBody

interface TasksRemoteDataSource {
    /**
     * Only size and page are required, and every filter defaults to null, so a caller can name
     * just the filters it needs, for example getTasks(20, 0, search = text).
     */
    fun getTasks(size: Int, page: Int, plannedStartAtGte: String? = null, plannedStartAtLte: String? = null, isOverdue: Boolean? = null, statusList: Set<Int>? = null, crmTaskFilter: CrmTaskFilter? = null, search: String? = null, client: List<Int>? = null, location: List<Int>? = null, contact: List<Int>? = null, asset: List<Int>? = null, assigned: List<String>? = null): Maybe<PagingResult<List<SimpleTask>>>
    @Throws(NetworkErrorException::class)
    fun fetchTasksUrl(response: GetTasksUrlResponse): Observable<GetTasksUrlResponse>
    fun getTasksUrl(getTasksUrlRequest: GetTasksUrlRequest): Observable<GetTasksUrlResponse>
    /**
     * getAssignees below forwards here unchanged, so either name reaches the same implementation.
     */
    fun createTaskListAssignees(size: Int, page: Int, users: List<String>): Single<CreateTaskListAssigneeResponse>
    fun authenticate(id: String, clientId: String, clientSecret: String, device: MultipartBody.Part, type: MultipartBody.Part): Single<Boolean>
    /**
     * This is the only card lookup that returns Maybe rather than Single, so a caller must handle
     * completion with no detail.
     */
    fun getTaskDetail(id: Long): Maybe<TaskDetail>
    fun getTaskContact(id: Long): Single<TaskContactInfo>
    fun getTaskAssets(id: Long): Single<WelbeRenInfo>
    fun getTaskClient(id: Long): Single<ElveTo>
    fun getTaskLocation(id: Long): Single<TaskLocationInfo>

    /** The assignees page, in the form the task-info cards call it (users filters by id). */
    fun getAssignees(size: Int, page: Int, users: List<String>): Single<CreateTaskListAssigneeResponse> =
        createTaskListAssignees(size, page, users)

    /** A task's company (client) card, as the company card's interactor calls it. */
    fun getElveTo(id: Long): Single<ElveTo> = getTaskClient(id)

    /** A task's contact card, as the contact card's interactor calls it. */
    fun getTaskContactInfo(id: Long): Single<TaskContactInfo> = getTaskContact(id)

    /** A task's asset card, as the asset card's interactor calls it. */
    fun getWelbeRenInfo(id: Long): Single<WelbeRenInfo> = getTaskAssets(id)
}

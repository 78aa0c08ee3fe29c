/*
 * Declares the remote calls for creating and editing task list entries: paged lookups of assets,
 * sites, contacts, companies, forms and assignees, plus create, update, remark and assignment
 * calls. Each lookup appears twice: once with nullable filters and search, and once with non-null
 * strings in the same argument order. size and page select the slice. Asset and contact lookups
 * wrap their items in ResponseList, while the others answer with their own response types.
 */
package app.tasks

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

import okhttp3.MultipartBody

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

interface TaskListApi {

    fun getTaskListAsset(location: String?, client: String?, size: Int, page: Int, search: String?) : Single<ResponseList<CreateTaskListAssetResponse>>

    fun createTaskList(createTaskListRequest: CreateTaskListRequest) : Single<CreateTaskListResponse>

    /**
     * Uses the same request body as createTaskList, plus the id of the entry to change.
     */
    fun updateTaskList(task_id: Long, createTaskListRequest: CreateTaskListRequest) : Single<CreateTaskListResponse>

    /**
     * File parts travel beside the request, so the caller builds any attachments as
     * MultipartBody.Part values.
     */
    fun createRemark(remark: CreateRemarkRequest, filePart: List<MultipartBody.Part>): Completable

    fun assignTaskUser(task_id: Long, assignedUserRequest: AssignedUserRequest): Completable

    /**
     * A Maybe, so a subscriber must handle completion without a ResultsFormResponse.
     */
    fun getResultsForms(): Maybe<ResultsFormResponse>

    fun getTaskListSite(asset: String?, client: String?, contact: String?, size: Int, page: Int, search: String?) : Single<CreateTaskListLocationResponse>

    fun getTaskListContact(location: String?, client: String?, size: Int, page: Int, search: String?) : Single<ResponseList<CreateTaskListContactResponse>>

    fun getTaskListCompany(asset: String?, location: String?, contact: String?, size: Int, page: Int, search: String?) : Single<CreateTaskListCompanyResponse>

    fun getTaskListForm(size: Int, page: Int, search: String?) : Single<CreateTaskListFormResponse>

    fun getTaskListAssignee(size: Int, page: Int, search: String?) : Single<CreateTaskListAssigneeResponse>

    // the forms TaskListRepositoryImpl writes; an empty filter is not sent
    fun getAssetList(location: String, client: String, size: Int, page: Int, search: String) : Single<ResponseList<CreateTaskListAssetResponse>>

    /**
     * Non-null counterpart of getTaskListSite, with the same argument order: asset, client,
     * contact.
     */
    fun getLocationList(asset: String, client: String, contact: String, size: Int, page: Int, search: String) : Single<CreateTaskListLocationResponse>

    fun getContactList(location: String, client: String, size: Int, page: Int, search: String) : Single<ResponseList<CreateTaskListContactResponse>>

    /**
     * Non-null counterpart of getTaskListCompany, with the same argument order: asset, location,
     * contact.
     */
    fun getCompanyList(asset: String, location: String, contact: String, size: Int, page: Int, search: String) : Single<CreateTaskListCompanyResponse>

    fun getFormList(size: Int, page: Int, search: String) : Single<CreateTaskListFormResponse>

    /**
     * Non-null counterpart of getTaskListAssignee; like getFormList, it takes only paging and
     * search.
     */
    fun getAssigneeList(size: Int, page: Int, search: String) : Single<CreateTaskListAssigneeResponse>

}

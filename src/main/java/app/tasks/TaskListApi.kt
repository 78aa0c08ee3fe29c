package app.tasks

import m8.b_2
import m8.j_2
import m8.u_2

import vc.z_2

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
 * Remote endpoints used while building a task; nullable filters are passed as given and size/page
 * select one page of results.
 */
interface TaskListApi {

    /**
     * Assets can be narrowed by location and client; a null search is passed as null.
     */
    fun getTaskListAsset(location: String?, client: String?, size: Int, page: Int, search: String?) : u_2<ResponseList<CreateTaskListAssetResponse>>

    fun createTaskList(createTaskListRequest: CreateTaskListRequest) : u_2<CreateTaskListResponse>

    /**
     * Sends the same request type as createTaskList, so edit and create share one payload shape.
     */
    fun updateTaskList(task_id: Long, createTaskListRequest: CreateTaskListRequest) : u_2<CreateTaskListResponse>

    /**
     * The remark and its file parts travel together; an empty list sends the remark alone.
     */
    fun createRemark(remark: CreateRemarkRequest, filePart: List<z_2.c_2>): b_2

    fun assignTaskUser(task_id: Long, assignedUserRequest: AssignedUserRequest): b_2

    fun getResultsForms(): j_2<ResultsFormResponse>

    /**
     * Site lookup filters on asset, client and contact, the other side of getTaskListCompany's
     * filters.
     */
    fun getTaskListSite(asset: String?, client: String?, contact: String?, size: Int, page: Int, search: String?) : u_2<CreateTaskListLocationResponse>

    fun getTaskListContact(location: String?, client: String?, size: Int, page: Int, search: String?) : u_2<ResponseList<CreateTaskListContactResponse>>

    /**
     * Company lookup filters on asset, location and contact, the other fields of the same task
     * form.
     */
    fun getTaskListCompany(asset: String?, location: String?, contact: String?, size: Int, page: Int, search: String?) : u_2<CreateTaskListCompanyResponse>

    fun getTaskListForm(size: Int, page: Int, search: String?) : u_2<CreateTaskListFormResponse>

    fun getTaskListAssignee(size: Int, page: Int, search: String?) : u_2<CreateTaskListAssigneeResponse>

}

package app.api

import ud.b_2

import vc.z_2

import xd.l_2
import xd.n_2
import xd.o_2
import xd.q_2
import xd.s_2
import xd.a_2

import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksRequest
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponse
import aldalia.com.aldalia.data.model.entities.remote.UploadTaskFileResponse

/**
 * Task result sync and file attachment.
 */
interface TaskResultApi {

    /**
     * Updates many task results in one PATCH, with one response per request item.
     */
    @n_2("api/v1/task_result/list_update/")
    fun updateTaskResults(@a_2 data: List<UpdateTasksRequest>): b_2<List<UpdateTasksResponse>>

    /**
     * Multipart upload of one file to the form result named by id.
     */
    @l_2
    @o_2("api/v1/form_result/{id}/upload_file/")
    fun uploadTaskFile(@s_2("id") id: String, @q_2 file: z_2.c_2): b_2<UploadTaskFileResponse>

}

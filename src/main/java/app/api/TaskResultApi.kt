/*
 * Declares task result uploads: a bulk PATCH of results and a per-form file upload. Both return
 * plain Retrofit Calls that the caller executes itself.
 */
package app.api

import retrofit2.Call

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Body

import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksRequest
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponse
import aldalia.com.aldalia.data.model.entities.remote.UploadTaskFileResponse

interface TaskResultApi {

    @PATCH("api/v1/task_result/list_update/")
    fun updateTaskResults(@Body data: List<UpdateTasksRequest>): Call<List<UpdateTasksResponse>>

    /**
     * The unnamed part is sent as the MultipartBody.Part supplies it, with its own name and
     * headers; id is a string path segment.
     */
    @Multipart
    @POST("api/v1/form_result/{id}/upload_file/")
    fun uploadTaskFile(@Path("id") id: String, @Part file: MultipartBody.Part): Call<UploadTaskFileResponse>

}

/*
 * Adapts task calls for DataSourceRepository. File uploads are wrapped into a multipart part
 * first, and task updates are passed straight through.
 */
package app.remote

import app.di4.DataSourceRepository
import io.reactivex.Maybe
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import aldalia.com.aldalia.data.model.entities.remote.ServiceResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksRequest
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponseObject
import aldalia.com.aldalia.data.model.entities.remote.UploadTaskFileResponse
import java.io.File
import javax.inject.Inject

class TaskRemoteRepository @Inject constructor(private val dataSourceRepository: DataSourceRepository) {

    fun uploadTaskFile(id: String, params: File): Maybe<UploadTaskFileResponse> {

        // toMediaTypeOrNull gives null if the type string cannot be parsed; the body streams the
        // file contents.
        val requestBody = params.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The form field is named "file" and carries the file's own name as the filename.
        val file = MultipartBody.Part.createFormData("file", params.name, requestBody)

        return dataSourceRepository.uploadTaskFile(id, file)

    }

    fun updateTasks(data: List<UpdateTasksRequest>): Maybe<ServiceResponse<UpdateTasksResponseObject>> {
        return dataSourceRepository.updateTasks(data)
    }

}

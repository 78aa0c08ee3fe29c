package app.remote

import app.di4.DataSourceRepository
import m8.j_2
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import aldalia.com.aldalia.data.model.entities.remote.ServiceResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksRequest
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponseObject
import aldalia.com.aldalia.data.model.entities.remote.UploadTaskFileResponse
import java.io.File

class TaskRemoteRepository constructor(private val dataSourceRepository: DataSourceRepository) {

    /**
     * Wraps the file as the "file" form part, with the file's own name as its filename.
     */
    fun uploadTaskFile(id: String, params: File): j_2<UploadTaskFileResponse> {

        // The content type is set to multipart/form-data on the file body itself.
        val requestBody = params.asRequestBody(MediaType.g.b("multipart/form-data"))
        val file = MultipartBody.Part.createFormData("file", params.name, requestBody)

        return dataSourceRepository.uploadTaskFile(id, file)

    }

    fun updateTasks(data: List<UpdateTasksRequest>): j_2<ServiceResponse<UpdateTasksResponseObject>> {
        return dataSourceRepository.updateTasks(data)
    }

}

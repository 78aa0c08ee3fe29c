package app.di4

import app.di.repository.RepositoryHolder
import app.push.DevicePushRegistrationRequest
import okhttp3.MultipartBody
import javax.inject.Inject
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksRequest

/**
 * One entry point over the task update repository and the push registrar held together by
 * RepositoryHolder.
 */
class DataSourceRepository @Inject constructor(private val dataHolder: RepositoryHolder) {

    fun uploadTaskFile(id: String, file: MultipartBody.Part) = dataHolder.taskRepository.uploadTaskFile(id, file)

    fun updateTasks(data: List<UpdateTasksRequest>) = dataHolder.taskRepository.updateTasks(data)

    fun registerDevice(request: DevicePushRegistrationRequest) = dataHolder.pushRepository.registerForPush(request)
}

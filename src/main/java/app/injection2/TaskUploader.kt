/*
 * Contract implemented by TaskUploadRepository: assigning a user to a task, and uploading one
 * local task with a Flowable of the server response.
 */
package app.injection2

import app.db.entity.CurrentLocalTask
import io.reactivex.Completable
import io.reactivex.Flowable
import aldalia.com.aldalia.data.model.entities.remote.ServiceResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponseObject

interface TaskUploader {
    fun assignTask(taskId: Long, assignedUser: String): Completable
    fun uploadTask(currentLocalTask: CurrentLocalTask): Flowable<ServiceResponse<UpdateTasksResponseObject>>
}

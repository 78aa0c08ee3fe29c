/*
 * Runs task-result requests against TaskResultApi inside Maybe.create, checking connectivity
 * first. updateTasks reports every outcome through onSuccess, including offline and server errors
 * as a ServiceResponse carrying a serviceError. uploadTaskFile reports those failures through
 * onError instead. Each call builds the API service for the domain currently stored in prefs.
 */
package app.scan

import android.content.Context
import app.api.TaskResultApi
import app.di.repository.ApiCallHandler
import app.prefs.AppPreferences
import app.util3.isNetworkConnected
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import okhttp3.MultipartBody
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.ServiceResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksRequest
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponseObject
import aldalia.com.aldalia.data.model.entities.remote.UploadTaskFileResponse
import aldalia.com.aldalia.data.remote.ServiceError
import io.reactivex.plugins.RxJavaPlugins
import javax.inject.Inject

class TaskUpdateRepository @Inject constructor(
        private val prefs: AppPreferences,
        ctx: Context,
        private val gatewayRepositories: ApiCallHandler) {

    /**
     * Kept only for the connectivity check.
     */
    private val context = ctx

    fun updateTasks(data: List<UpdateTasksRequest>): Maybe<ServiceResponse<UpdateTasksResponseObject>> {
        // Installs a process-wide RxJava error handler on every call, replacing any set elsewhere.
        // Errors that can no longer be delivered are then printed instead of rethrown.
        RxJavaPlugins.setErrorHandler { e1: Throwable -> e1.printStackTrace() }
        // The body runs at subscription, and execute returns the response directly, so the request
        // finishes within subscribe on the subscriber's scheduler.
        return Maybe.create { e: MaybeEmitter<ServiceResponse<UpdateTasksResponseObject>> ->
            if (!isNetworkConnected(context)) {
                e.onSuccess(ServiceResponse(
                        serviceError = ServiceError(stringRes = R.string.no_internet_connection)
                ))
            } else {
                // Built per call, so a changed domain in prefs applies to the next request.
                val taskResultApi = gatewayRepositories.serviceGenerator.createService(TaskResultApi::class.java, prefs.getDomainName())
                val response = gatewayRepositories
                        .execute(taskResultApi.updateTaskResults(data),
                                false)

                // On success, the raw result is cast to a list of UpdateTasksResponse and wrapped
                // in UpdateTasksResponseObject.
                if (ServiceError.isSuccessCode(response.code)) {
                    val result = response.result
                    e.onSuccess(ServiceResponse(
                            result = UpdateTasksResponseObject(result as List<UpdateTasksResponse>)))
                } else {
                    // A failed response still completes through onSuccess, so callers must inspect
                    // serviceError rather than rely on onError.
                    e.onSuccess(response as ServiceResponse<UpdateTasksResponseObject>)
                }
            }
        }
    }

    fun uploadTaskFile(id: String, filePart: MultipartBody.Part): Maybe<UploadTaskFileResponse> {
        RxJavaPlugins.setErrorHandler { e1: Throwable -> e1.printStackTrace() }
        return Maybe.create { e: MaybeEmitter<UploadTaskFileResponse> ->
            if (!isNetworkConnected(context)) {
                // Unlike updateTasks, being offline here ends the Maybe with an error.
                e.onError(ServiceError(stringRes = R.string.no_internet_connection))
            } else {
                val taskResultApi = gatewayRepositories.serviceGenerator.createService(TaskResultApi::class.java, prefs.getDomainName())
                val response = gatewayRepositories.execute(taskResultApi.uploadTaskFile(id, filePart), false)

                if (ServiceError.isSuccessCode(response.code)) {
                    val responseOk = response.result
                    e.onSuccess(responseOk as UploadTaskFileResponse)
                } else {
                    e.onError(response.serviceError)
                }
            }
        }
    }
}

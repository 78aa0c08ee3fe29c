/*
 * Declares endpoints that upload batched logs: work and task status records, device events, and a
 * multipart user log file. Each returns a Completable.
 */
package app.api

import io.reactivex.Completable

import okhttp3.RequestBody
import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

import aldalia.com.aldalia.data.model.entities.remote.log.EventInfoRemote
import aldalia.com.aldalia.data.model.entities.remote.log.LogDayRemote
import aldalia.com.aldalia.data.model.entities.remote.log.LogTaskRemote

interface LogApi {

    @POST("api/v1/log/bulk/work_status/")
    fun sendWorkStatusLogs(@Body data: List<LogDayRemote>): Completable

    @POST("api/v1/log/bulk/task_status/")
    fun sendTaskStatusLogs(@Body data: List<LogTaskRemote>): Completable

    @POST("api/v1/user_device_action/")
    fun sendDeviceEvents(@Body data: List<EventInfoRemote>): Completable

    /**
     * Retrofit skips a null logFile, so in that case the request carries only the device part with
     * the model string.
     */
    @Multipart
    @POST("api/v1/user_logs/")
    fun uploadUserLogs(@Part logFile: MultipartBody.Part?, @Part("device") deviceModel: RequestBody): Completable

}

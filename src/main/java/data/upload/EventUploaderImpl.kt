/*
 * Sends locally recorded events, time sheet tasks, time sheet drafts and log files to the server
 * through LogApi, with the service built from the domain in preferences at each call. Each list
 * method first converts the local records with its mapper and returns the API's Completable
 * directly, so failures surface to the subscriber.
 */
package data.upload

import app.api.LogApi
import app.di.repository.ApiCallHandler
import app.eventinfo.EventInfo
import app.localdata.TimeSheetTask
import app.localdata.TimeSheetTaskDraft
import app.prefs.AppPreferences
import extensions.getMimeType
import io.reactivex.Completable
import mapper.EventInfoRemoteMapper
import mapper.LogDayMapper
import mapper.LogTaskMapper
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import java.io.File

class EventUploaderImpl(
    private val prefs: AppPreferences,
    private val gatewayRepositories : ApiCallHandler,
    private val logTaskRemoteMapper: LogTaskMapper,
    private val logDayRemoteMapper: LogDayMapper,
    private val eventInfoRemoteMapper: EventInfoRemoteMapper): EventUploader {

    override fun sendEventInfos(data: List<EventInfo>): Completable {
        return gatewayRepositories.
            serviceGenerator
            .getService(LogApi::class.java, prefs.domainName)
            .sendDeviceEvents(eventInfoRemoteMapper.toEventInfoList(data))
    }

    override fun uploadLogFile(file: File): Completable {
        val fileName = file.name
        // The file goes in a form part named "log"; if getMimeType gives null, the media type
        // falls back to "text".
        val logPart = MultipartBody.Part.createFormData(
            "log",
            fileName,
            file.asRequestBody((file.getMimeType() ?: "text").toMediaTypeOrNull())
        )

        // add another part within the multipart request
        val deviceId = prefs.deviceId!!.toRequestBody(
            "text/plain".toMediaTypeOrNull()
        )
        // prefs.deviceId must be set before this call, since the !! above throws before any
        // request is made; the id is sent as a text/plain part beside the file.
        return gatewayRepositories.
            serviceGenerator
            .getService(LogApi::class.java, prefs.domainName)
            .uploadUserLogs(logPart, deviceId)
    }

    override fun sendLogTasks(data: List<TimeSheetTask>): Completable  =
        gatewayRepositories.
            serviceGenerator
            .getService(LogApi::class.java, prefs.domainName)
            .sendTaskStatusLogs(logTaskRemoteMapper.toLogTaskList(data))

    override fun sendLogDays(data: List<TimeSheetTaskDraft>): Completable =
        gatewayRepositories.
            serviceGenerator
            .getService(LogApi::class.java, prefs.domainName)
            .sendWorkStatusLogs(logDayRemoteMapper.toLogDayList(data))

}

package data.upload

import app.api.LogApi
import app.di.repository.ApiCallHandler
import app.eventinfo.EventInfo
import app.localdata.TimeSheetTask
import app.localdata.TimeSheetTaskDraft
import app.prefs.AppPreferences
import extensions.getMimeType
import m8.b_2
import mapper.EventInfoRemoteMapper
import mapper.LogDayMapper
import mapper.LogTaskMapper
import vc.d0_2
import vc.y_2
import vc.z_2
import java.io.File

class EventUploaderImpl(
    private val prefs: AppPreferences,
    private val gatewayRepositories : ApiCallHandler,
    private val logTaskRemoteMapper: LogTaskMapper,
    private val logDayRemoteMapper: LogDayMapper,
    private val eventInfoRemoteMapper: EventInfoRemoteMapper): EventUploader {

    /**
     * Events are mapped to their remote form first; the returned completable performs the upload.
     */
    override fun sendEventInfos(data: List<EventInfo>): b_2 {
        return gatewayRepositories.
            serviceGenerator
            .getService(LogApi::class.java, prefs.domainName)
            .sendDeviceEvents(eventInfoRemoteMapper.toEventInfoList(data))
    }

    /**
     * Sends a multipart request with two parts: the log file under the name "log", and the device
     * id as plain text.
     */
    override fun uploadLogFile(file: File): b_2 {
        val fileName = file.name
        // Uses the file's own name and its detected MIME type, or "text" when none is found.
        val logPart = z_2.c_2.c.c(
            "log",
            fileName,
            d0_2.a.a(file, y_2.g.b(file.getMimeType() ?: "text"))
        )

        // add another part within the multipart request
        val deviceId = d0_2.a.b(
            prefs.deviceId!!,
            y_2.g.b("text/plain")
        )
        return gatewayRepositories.
            serviceGenerator
            .getService(LogApi::class.java, prefs.domainName)
            .uploadUserLogs(logPart, deviceId)
    }

    /**
     * Each entry is converted by the task mapper, then the whole list is sent in one request.
     */
    override fun sendLogTasks(data: List<TimeSheetTask>): b_2  =
        gatewayRepositories.
            serviceGenerator
            .getService(LogApi::class.java, prefs.domainName)
            .sendTaskStatusLogs(logTaskRemoteMapper.toLogTaskList(data))

    override fun sendLogDays(data: List<TimeSheetTaskDraft>): b_2 =
        gatewayRepositories.
            serviceGenerator
            .getService(LogApi::class.java, prefs.domainName)
            .sendWorkStatusLogs(logDayRemoteMapper.toLogDayList(data))

}

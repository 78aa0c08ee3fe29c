package data.upload

import app.eventinfo.EventInfo
import app.localdata.TimeSheetTask
import app.localdata.TimeSheetTaskDraft
import m8.b_2
import java.io.File

/**
 * Uploader
 */
interface EventUploader{

    /**
     * Send event info's
     */
    fun sendEventInfos(data: List<EventInfo>): b_2

    /**
     * Upload log file
     */
    fun uploadLogFile(file: File): b_2

    /**
     * Send log tasks
     */
    fun sendLogTasks(data: List<TimeSheetTask>): b_2


    /**
     * Send log days
     */
    fun sendLogDays(data: List<TimeSheetTaskDraft>): b_2

}

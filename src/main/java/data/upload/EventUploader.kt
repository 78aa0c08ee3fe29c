package data.upload

import app.eventinfo.EventInfo
import app.localdata.TimeSheetTask
import app.localdata.TimeSheetTaskDraft
import io.reactivex.Completable
import java.io.File

/**
 * Uploader
 */
interface EventUploader{

    /**
     * Send event info's
     */
    fun sendEventInfos(data: List<EventInfo>): Completable

    /**
     * Upload log file
     */
    fun uploadLogFile(file: File): Completable

    /**
     * Send log tasks
     */
    fun sendLogTasks(data: List<TimeSheetTask>): Completable


    /**
     * Send log days
     */
    fun sendLogDays(data: List<TimeSheetTaskDraft>): Completable

}

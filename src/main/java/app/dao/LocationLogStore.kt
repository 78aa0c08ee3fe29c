package app.dao

import app.di.context.Coordinates
import app.localdata.TimeSheetTask
import app.localdata.TimeSheetTaskDraft
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

abstract class LocationLogStore {

    abstract fun observeLocationLogs(): Maybe<MutableList<TimeSheetTaskDraft?>?>
    abstract fun observeLocationLogsStream(): Flowable<List<TimeSheetTaskDraft?>?>
    abstract fun observeUnsyncedLocationLogs(): Maybe<MutableList<TimeSheetTaskDraft?>?>
    abstract fun insertLocationLog(timeSheetTask: TimeSheetTaskDraft)
    abstract fun observeStatusLogs(): Maybe<MutableList<TimeSheetTask>?>
    abstract fun observeStatusLogsStream(): Flowable<List<TimeSheetTask?>?>?
    open fun insertLocationLogAsync(
        oldStatus: Int,
        newStatus: Int,
        deviceId: String,
        fusedLocation: Coordinates
    ): Completable {
        // The insert runs when the Completable is subscribed, not when this method is called. The
        // date is taken at that moment.
        return Completable.fromCallable {
            val workdLog = TimeSheetTaskDraft(
                id = 0,
                idTask = null,
                dateTime = System.currentTimeMillis() / 1000,
                deviceId = deviceId,
                statusFrom = oldStatus,
                statusTo = newStatus,
                latitude = fusedLocation.latitude,
                longitude =  fusedLocation.longitude,
                isSync = false

            )
            insertLocationLog(workdLog)
        }
    }
    abstract fun deleteLocationLogs(ids: List<Long>)
    abstract fun deleteStatusLogs(ids: List<Long?>?)


}

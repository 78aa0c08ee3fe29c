/*
 * Room access to two log tables: time_sheet_day holds work-status drafts (TimeSheetTaskDraft) and
 * time_sheet_task holds task status changes (TimeSheetTask). New rows carry isSync 0, so the
 * unsynced queries and streams return them. The two mark methods set isSync to 1, after which
 * those queries leave the rows out.
 */
package app.dao
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import app.di.context.Coordinates
import app.localdata.TimeSheetTask
import app.localdata.TimeSheetTaskDraft
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

@Dao
abstract class LocationLogStore {

    @Query("SELECT * FROM time_sheet_day")
    abstract fun observeLocationLogs(): Maybe<MutableList<TimeSheetTaskDraft?>?>
    @Query("SELECT * FROM time_sheet_day WHERE isSync = 0")
    abstract fun observeLocationLogsStream(): Flowable<List<TimeSheetTaskDraft?>?>
    @Query("SELECT * FROM time_sheet_day WHERE isSync = 0")
    abstract fun observeUnsyncedLocationLogs(): Maybe<MutableList<TimeSheetTaskDraft?>?>
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertLocationLog(timeSheetTask: TimeSheetTaskDraft)
    @Query("SELECT * FROM time_sheet_task WHERE isSync = 0")
    abstract fun observeStatusLogs(): Maybe<MutableList<TimeSheetTask>?>
    @Query("SELECT * FROM time_sheet_task WHERE isSync = 0")
    abstract fun observeStatusLogsStream(): Flowable<List<TimeSheetTask?>?>?
    open fun insertLocationLogAsync(
        oldStatus: Int,
        newStatus: Int,
        deviceId: String,
        fusedLocation: Coordinates
    ): Completable {
        // fromCallable waits until subscription to insert, and each subscription adds one row,
        // with no task id and with the time in whole seconds.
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
    /**
     * Marks the rows as synced instead of deleting them: they drop out of the isSync = 0 queries
     * but still appear in observeLocationLogs.
     */
    @Query("UPDATE time_sheet_day SET isSync = 1 WHERE id IN (:ids)")
    abstract fun deleteLocationLogs(ids: List<Long>)
    @Query("UPDATE time_sheet_task SET isSync = 1 WHERE id IN (:ids)")
    abstract fun deleteStatusLogs(ids: List<Long?>?)


}

/*
 * Declares the task screen's data operations: syncing tasks with the server, observing network,
 * pending and settings state, counting unread notifications, and saving or reading local tasks and
 * time sheet drafts. Continuous sources are Flowable or Observable, one-shot reads Single or
 * Maybe, and saves Completable; getEventStream alone returns its value synchronously and may be
 * null.
 */
package app.repository

import app.localdata.TimeSheetTask
import app.localdata.TimeSheetTaskDraft
import app.taskscreen.TimeSheetStatus
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import aldalia.com.aldalia.data.model.entities.remote.ServiceResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponseObject
import aldalia.com.aldalia.data.model.entities.remote.notification.UnreadCount

interface TaskRepository {
    fun isSyncEnabled(): Boolean
    //  Task Upload use case
    fun getUpdateTasksStream(): Flowable<ServiceResponse<UpdateTasksResponseObject>>

    // Remove Old Tasks use cases
    fun getSettingsStream(): Flowable<Unit>

    // Network info use case
    fun observeNetworkStatus(): Observable<Int>

    // Pause Task use case
    fun updateTasksForEpic(onlyForEpic: Boolean): Observable<ServiceResponse<UpdateTasksResponseObject>>

    fun observePendingState(): Flowable<Boolean>

    fun reset()
    fun getUnreadCount(): Single<UnreadCount>
    fun saveTasks(data: List<TimeSheetTask>): Completable
    fun saveTimeSheets(data: List<TimeSheetTaskDraft>): Completable
    fun getTimeSheetsStream(): Maybe<List<TimeSheetTaskDraft>>
    /**
     * Despite its name this is a direct, nullable call, not a stream.
     */
    fun getEventStream(): TimeSheetStatus?
    fun getTasksStream(): Flowable<List<TimeSheetTask>>
    fun observeTasks(): Maybe<List<TimeSheetTask>>
    fun observeTimeSheets(): Flowable<List<TimeSheetTaskDraft>>
}

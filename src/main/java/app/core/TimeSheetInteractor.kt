/*
 * Gives the time sheet access to stored task summaries, status changes and the current task.
 * Repository and synchronizer work runs on the IO scheduler and is delivered on the main thread,
 * while the getters read the data sources synchronously.
 */
package app.core

import app.localdata.TimeSheetTaskDraft
import app.repository2.RecordingDataSource
import app.tasks.TaskDataSource
import app.tasks4.TaskUpdateSynchronizer
import app.taskscreen.TimeSheetStatus
import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject
import aldalia.com.aldalia.data.model.entities.remote.ServiceResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponseObject

class TimeSheetInteractor @Inject constructor(private val timeSheetRepository: RecordingDataSource,
                          private val currentTaskDataSource: TaskDataSource,
                          private val pauseTaskUseCase: TaskUpdateSynchronizer
) {

    fun getTasks(): Maybe<List<TimeSheetTaskDraft>> {
        return timeSheetRepository.allSummaries
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

    }

    /**
     * firstElement emits only the first response and then disposes the upstream; if the stream
     * completes empty, the Maybe completes with no value.
     */
    fun pauseCurrentTask(): Maybe<ServiceResponse<UpdateTasksResponseObject>> {
        return pauseTaskUseCase.updateTasks()
                .firstElement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun updateTaskStatus(oldStatus: Int, newStatus: Int): Completable {
        return timeSheetRepository.updateStatus(oldStatus,newStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    // helper methods

    /**
     * Returns -1 when there is no current task.
     */
    fun getCurrentTaskId(): Long {
        return currentTaskDataSource.getLastTaskId()
    }
    fun getCurrentTaskName(): String {
        return currentTaskDataSource.getSyncStatus()
    }

    fun getNextStatus(): TimeSheetStatus {
        // storageInfo must be non-null here and in getStatuses, or the !! throws
        // NullPointerException; its nextStatusId is resolved through TimeSheetStatus.findById.
        return TimeSheetStatus.findById(timeSheetRepository.storageInfo!!.nextStatusId)
    }
    fun getStatuses(): TimeSheetStatus {
        return timeSheetRepository.storageInfo!!
    }
    fun hasActiveTask(): Boolean {
        // Only the -1 sentinel counts as no task, so any other id, including 0, counts as active.
        return currentTaskDataSource.getLastTaskId() != -1L
    }
}

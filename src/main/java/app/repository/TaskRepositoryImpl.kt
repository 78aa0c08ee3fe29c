/*
 * Implements TaskRepository by forwarding each call to one injected collaborator. The unread count
 * and task upload sync run on the io scheduler and deliver on the ui scheduler, while the local
 * data source, network, settings and pause calls are returned without scheduler changes. The sync
 * stream also inspects every response for an incorrect-assignment error and, when one is found,
 * starts deleting the listed tasks locally and saves the server's returned tasks before passing
 * the response on.
 */
package app.repository

import app.injection2.TaskUploadRepository
import app.localdata.TimeSheetTask
import app.localdata.TimeSheetTaskDraft
import app.notifications.NotificationsApi
import app.repository2.RecordingDataSource
import app.schedule.SchedulerProvider
import app.sync.NetworkStateMerger
import app.sync.UserRepository
import app.tasks3.TaskListUseCase
import app.tasks4.TaskUpdateSynchronizer
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import aldalia.com.aldalia.data.model.entities.remote.ServiceResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponseObject
import aldalia.com.aldalia.data.model.entities.remote.notification.UnreadCount

class TaskRepositoryImpl(
    // Task Upload use case
    private val updateTaskUserCase: TaskUploadRepository,

    private val settingsUseCase: UserRepository,
    private val schedulers: SchedulerProvider,

    // Network info use case
    private val networkUseCase: NetworkStateMerger,

    // Remove Old Tasks use cases
    private val removeOldTaskUserCase: TaskListUseCase,

    // Save tasks and time sheets Use Case
    private val timeSheetDataSource: RecordingDataSource,

    private val notificationRepository: NotificationsApi,

    // Pause Task use case
    private val pauseTaskUseCase: TaskUpdateSynchronizer
) : TaskRepository {

    override fun getUnreadCount(): Single<UnreadCount> {
        return notificationRepository.fetchUnreadCount()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    /**
     * subscribeOn puts the sync on io, and handleUpdateError runs in flatMap before observeOn, so
     * only the final emission moves to the ui scheduler.
     */
    override fun getUpdateTasksStream(): Flowable<ServiceResponse<UpdateTasksResponseObject>> {
        return updateTaskUserCase.syncAllTasks()
            .subscribeOn(schedulers.io())
            .flatMap { t -> this.handleUpdateError(t) }
            .observeOn(schedulers.ui())
    }

    override fun isSyncEnabled(): Boolean = settingsUseCase.isOnline()

    // On an "incorrect_assigned" error the listed tasks are removed locally and the returned tasks saved again
    private fun handleUpdateError(t: ServiceResponse<UpdateTasksResponseObject>): Flowable<ServiceResponse<UpdateTasksResponseObject>> {
        // A null error code, or one not containing the marker, leaves the response untouched and
        // nothing is deleted or saved.
        if (t.serviceError.errorCode?.let { it.contains("incorrect_assigned") } == true) {
            t.serviceError.errorDetails?.taskIds?.forEach {
                // Each deletion is subscribed and forgotten, so its result and errors are not
                // observed here, and the returned task data is handed to saveTasks inside the same
                // loop.
                removeOldTask(it).subscribe()
                t.result?.data?.let { updateTaskUserCase.saveTasks(it) }
            }
        }
        // The original response is re-emitted either way, so subscribers still see the error.
        return Flowable.just(t)
    }

    /**
     * Not part of the interface; subscribes on io but leaves the delivery thread to the caller.
     */
    fun removeOldTask(taskId: Long): Observable<Boolean> {
        return removeOldTaskUserCase
            .deleteTask(taskId)
            .subscribeOn(schedulers.io())
    }

    // Remove old tasks use case
    override fun getSettingsStream(): Flowable<Unit> = removeOldTaskUserCase.getFinishedTasks()

    override fun saveTasks(data: List<TimeSheetTask>) = timeSheetDataSource.saveEntries(data)

    override fun saveTimeSheets(data: List<TimeSheetTaskDraft>) = timeSheetDataSource.saveSummaries(data)

    override fun getTimeSheetsStream(): Maybe<List<TimeSheetTaskDraft>> = timeSheetDataSource.getAllSummaries()
    override fun getEventStream() = timeSheetDataSource.getStorageInfo()
    override fun getTasksStream() = timeSheetDataSource.observeEntries()
    override fun observeTasks() = timeSheetDataSource.observeTasks()
    override fun observeTimeSheets() = timeSheetDataSource.observeTimeSheets()

    // Network info use case
    override fun observeNetworkStatus(): Observable<Int> = networkUseCase.networkChanges()

    /**
     * No schedulers are applied here, unlike the upload stream.
     */
    override fun updateTasksForEpic(onlyForEpic: Boolean): Observable<ServiceResponse<UpdateTasksResponseObject>> {
        return pauseTaskUseCase.updateTasks(onlyForEpic)
    }

    override fun observePendingState(): Flowable<Boolean> = removeOldTaskUserCase.observeOverdueTasks()

    override fun reset() {
    }
}

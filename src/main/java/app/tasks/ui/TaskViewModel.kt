/*
 * Wraps injected task, network and time-sheet data sources and use cases in RxJava streams for the
 * task screen. Many reactive methods subscribe on the provider's io2 scheduler and observe on its
 * ui scheduler. Others set no scheduler, set only one of them, or use the stock io and main-thread
 * schedulers. Stored task records pass through the localizer to become TaskModel objects. Epic
 * task lists get assignee names written into them before they are emitted.
 */
package app.tasks.ui

import app.form.model.TaskModel
import app.injection2.TaskUploadRepository
import app.repository2.RecordingDataSource
import app.schedule.SchedulerProvider
import app.sync.NetworkStateMerger
import app.task.status.TaskStatusInteractor
import app.tasks.TaskDataSource
import app.tasks.TaskLocalDataSource
import app.tasks3.TaskDateHelper
import app.tasks3.TaskListInteractor
import app.tasks3.TaskListUseCase
import app.tasks3.TaskSchedulingHolder
import app.tasks3.TasksRefresher
import app.date.TaskDateLocalizer
import app.localdata.TaskDetail2
import app.taskscreen.TimeSheetStatus
import app.util3.ValueHolder
import extensions.endOfDay
import extensions.startOfDay
import extensions.withUtcTimeZone
import app.tasks5.TaskFilter
import app.tasks5.endDate
import java.text.SimpleDateFormat
import java.util.Locale
import io.reactivex.schedulers.Schedulers
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class TaskViewModel(
    private val schedulers: SchedulerProvider,
    private val tasksDataSource: TaskLocalDataSource,
    private val userTaskListCase: TaskListInteractor,
    private val filtersTaskCase: TasksRefresher,
    private val filterSortingCase: TaskSchedulingHolder,
    private val removeOldTaskUserCase: TaskListUseCase,
    private val networkStateCase: TaskStatusInteractor,
    private val networkUseCase: NetworkStateMerger,
    private val currentTaskDataSource: TaskDataSource,
    private val userChoseDayInMonthCase: TaskDateHelper,
    private val formatter: TaskDateLocalizer,
    private val updateTaskUserCase: TaskUploadRepository,
    private val timeSheetRepository: RecordingDataSource,
) {
    /**
     * These accessors delegate directly and apply no schedulers, so threading is left to the
     * collaborator or the caller.
     */
    fun getCurrentTimeSheetStatus() = timeSheetRepository.getStorageInfo()

    fun getSelectedTaskIds(): Set<Long> = userTaskListCase.getSelectedIds()

    fun getSelectedTaskName() = tasksDataSource.getTaskDao().getTaskName()

    fun getFilterValue() = userTaskListCase.hasPendingSync()

    fun isNetworkAvailable() = networkStateCase.isEnabled()

    /**
     * UTC and the English locale keep the bounds sent to getTasks independent of the device's time
     * zone and language.
     */
    private var dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).withUtcTimeZone()
    /**
     * The start is always the beginning of the selected day. The end is the end of
     * taskFilter.endDate when filterType is 0 and the end of the selected day for any other type,
     * so only type 0 can reach past one day. ignoreElements discards the loaded tasks, so callers
     * see only completion or error.
     */
    fun syncTasksForFilter(taskFilter: TaskFilter, ids: List<Long>? = null): Completable {
        val startDate = dateFormat.format(taskFilter.selectedDate.startOfDay())
        val dateParam = if (taskFilter.filterType == 0) taskFilter.endDate else taskFilter.selectedDate
        val endDate = dateFormat.format(dateParam.endOfDay())

        return tasksDataSource.getTasks(startDate, endDate, taskFilter.filterType, ids)
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
            .ignoreElements()
    }

    /**
     * doOnNext writes assignee names into each model before subscribers see the list. Nothing sets
     * a scheduler here, so the lookups run on whichever thread emits.
     */
    fun getTasksForEpic(epicId: Long, taskFilter: TaskFilter): Flowable<List<TaskModel>> {
        return userTaskListCase.loadTasksForEpic(epicId, taskFilter)
            .doOnNext { taskModels ->
                taskModels.forEach { taskModel ->
                    fillTaskLocation(taskModel)
                }
            }
    }

    /**
     * The inner lookup subscribes on io2, so the final observeOn is what returns the pair to the
     * ui scheduler.
     */
    fun getNavigationForTask(taskId: Long): Single<Pair<TaskNavigation, TaskModel>> {
        return getTaskModelById(taskId)
            .flatMap { taskModel ->
                getNavigationForCurrentTask(taskModel)
            }
            .observeOn(schedulers.ui())
    }

    fun getNavigationForCurrentTask(taskModel: TaskModel) =
        currentTaskDataSource.getLastSyncId()
            .subscribeOn(schedulers.io2())
            .map {
                // Equal ids give NAVIGATE_TO_CURRENT_TASK and any other id gives
                // NAVIGATE_TO_WATCH_TASK. These are the only two values produced in this class.
                val isCurrentTaskAndHasLocalChanges =
                    it == taskModel.taskId
                if (isCurrentTaskAndHasLocalChanges) {
                    Pair(TaskNavigation.NAVIGATE_TO_CURRENT_TASK, taskModel)
                } else {
                    Pair(TaskNavigation.NAVIGATE_TO_WATCH_TASK, taskModel)
                }
            }

    fun observeNetworkState() = networkStateCase.observeStatus()

    fun refreshNetworkState() {
        networkStateCase.refresh()
    }

    fun clearNetworkCache() {
        networkStateCase.clear()
    }

    fun clearCurrentTask() = currentTaskDataSource.clearTaskCache()

    /**
     * Each id goes to deleteTask and is kept. Its form fields are then looked up and their taskIds
     * are each passed to deleteTask again, and every emitted Boolean is gathered. flatMap does not
     * keep order, so positions need not match idArray. An empty array gives an empty list, and an
     * id whose lookup is empty adds nothing. With no observeOn, the list arrives off the ui
     * scheduler.
     */
    fun checkTasksRemovable(idArray: LongArray): Single<List<Boolean>> {
        return Observable.fromIterable(idArray.toList())
            .flatMap { id -> removeOldTaskUserCase.deleteTask(id).map { id } }
            .flatMapMaybe { tasksDataSource.observeTaskFormFields(it).map { models -> models.map { it.taskId } } }
            .flatMapIterable { it }
            .flatMap { removeOldTaskUserCase.deleteTask(it) }
            .subscribeOn(schedulers.io2())
            .toList()
    }

    /**
     * Uses RxJava's io scheduler and Android's main thread directly instead of the injected
     * provider.
     */
    fun saveTimeSheetStatus(
        oldStatus: Int,
        newStatus: Int,
    ): Completable {
        return timeSheetRepository.saveStatus(oldStatus, newStatus)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * An absent record becomes an empty ValueHolder, so the stream keeps emitting instead of
     * erroring or skipping.
     */
    fun observeTaskById(taskId: Long): Flowable<ValueHolder<TaskModel>> {
        return tasksDataSource.subscribeToTask(taskId)
            .map { holder ->
                holder.getOrNull().let { detail ->
                    val taskModel = if (detail != null) formatter.localizeTask(detail) else null
                    ValueHolder(taskModel)
                }
            }
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
    }

    /**
     * Pairs with id -1 are dropped; the filter runs after observeOn, on the ui scheduler.
     */
    fun observeUpdatedTaskIds(): Observable<Pair<Long, Boolean>> {
        return userTaskListCase.getIdUpdates()
            .observeOn(schedulers.ui())
            .filter { it.first != -1L }
    }

    fun getTaskDetails(taskId: Long): Single<TaskDetail2> {
        return tasksDataSource.observeTaskSummary(taskId)
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
    }

    fun getTaskCount(): Flowable<Int> {
        return userTaskListCase.getTaskCount()
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
    }

    fun getTaskModelById(taskId: Long): Single<TaskModel> {
        return tasksDataSource.getTaskModelById(taskId)
            .map { task -> formatter.localizeTask(task) }
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
    }

    fun getTasksByFilter(taskFilter: TaskFilter): Flowable<List<TaskModel>> {
        return userTaskListCase.getTasksByFilter(taskFilter)
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
    }

    fun getTimeSheetStatuses(): Flowable<TimeSheetStatus> {
        return timeSheetRepository.getTimeSheetStatusUpdates()
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
    }

    /**
     * No schedulers are applied, so the upload runs where the subscriber or the repository puts
     * it.
     */
    fun updateTaskUser(taskId: Long): Completable {
        return updateTaskUserCase.updateTasksAndUploadFiles(taskId)
    }

    /**
     * For example, TASK_TIME to BREAK_TIME gives false here but true from isTransitionToBreak.
     */
    fun isTransitionToFinished(oldStatus: Int, newStatus: Int): Boolean {
        return oldStatus == TimeSheetStatus.TASK_TIME.id && newStatus == TimeSheetStatus.FINISHED.id
    }

    fun isTransitionToBreak(oldStatus: Int, newStatus: Int): Boolean {
        return oldStatus == TimeSheetStatus.TASK_TIME.id && newStatus == TimeSheetStatus.BREAK_TIME.id
    }

    fun getCurrentTaskId() = currentTaskDataSource.getLastTaskId()

    fun getCurrentTaskDescription() = currentTaskDataSource.getSyncStatus()

    fun getPendingRequestCount() = networkUseCase.connectionState()

    fun clearTaskSearch() {
        tasksDataSource.setTaskDateRange("", "")
    }

    /**
     * Runs synchronously per model. Names are copied only when assignedUser is non-null and
     * getTaskSummary returns a profile; otherwise the model is left unchanged.
     */
    private fun fillTaskLocation(taskModel: TaskModel) {
        taskModel.assignedUser?.let {
            tasksDataSource.getTaskSummary(it)?.let { profile ->
                taskModel.assignedFirstName = profile.firstName
                taskModel.assignedSecondName = profile.secondName
            }
        }
    }
}

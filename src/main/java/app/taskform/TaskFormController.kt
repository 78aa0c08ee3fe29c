/*
 * Drives a task form screen: it stores the task's status and current id, loads the form's items
 * through the subclass, prepares them, and turns them into button states for the view.
 * loadControlState is the main path. It records status and current task id, loads items on the io
 * scheduler, then maps each list through taskResultsUseCase and the state resolvers into a
 * FormControlState. The stored formResultInitialModel is shared by that mapping and by the form
 * builders, which derive child, nested and cancel forms from it. Subclasses decide how items are
 * loaded and when a form is ready to submit. The remaining methods wrap data-source calls and pin
 * them to the injected io and ui schedulers.
 */
package app.taskform

import android.util.Log
import app.core.TimeTracker
import app.date.DateFormatter
import app.form.model.CurrentTaskItemModel
import app.form.model.FormResultInitialModel
import app.form.model.NamedEntity
import app.form.model.TaskStatus
import app.form.model.User
import app.injection2.TaskUploader
import app.localdata.TaskDetail2
import app.repository2.RecordingDataSource
import app.schedule.SchedulerProvider
import app.tasks.FileManager
import app.tasks.SyncController
import app.tasks.TaskDataSource
import app.tasks.TaskListApi
import app.tasks.TaskLocalDataSource
import app.tasks.UserDataSource
import app.tasks.result.TaskResultUseCase
import app.taskscreen.TimeSheetStatus
import aldalia.com.aldalia.data.model.entities.remote.AssignedUserRequest
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

abstract class TaskFormController(
        private val schedulers: SchedulerProvider,
        private val taskResultsUseCase: TaskResultUseCase,
        private val currentTaskDataSource: TaskDataSource,
        val counter: TimeTracker,
        private val imagesDataSource: FileManager,
        private val dateFormatter: DateFormatter,
        private val createTaskRemoteDataSource: TaskListApi,
        private val networkDataSource: SyncController,
        private val taskDataSource: TaskLocalDataSource,
        private val updateTaskUseCase: TaskUploader,
        private val timeSheetRepository: RecordingDataSource,
        private val usersDataSource: UserDataSource
) {

    /**
     * Raw millisecond units used by formatDuration and exposed through the millisPer* and
     * millisIn* getters.
     */
    private val MILLIS_PER_HOUR = 3600000
    private val MILLIS_PER_MINUTE = 60000
    private val MILLIS_PER_SECOND = 1000

    /**
     * Must be assigned before formId, the loadControlState mapping or any form builder runs;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var formResultInitialModel: FormResultInitialModel
    /**
     * Overwritten on every list that loadControlState emits, so it reflects the most recent load.
     */
    lateinit var currentControlButtonsState: ControlButtonsState
    /**
     * Written only by loadControlState; the form builders copy it into every form they create, so
     * new forms carry the last loaded status.
     */
    var taskStatus = TaskStatus.NONE
        private set
    var elapsedTime = 0L
        /**
         * Renamed on the JVM because a default setter would clash with the public
         * setElapsedTime(Long) function declared below.
         */
        @JvmName("putElapsedTime") protected set
    /**
     * A value of -1 means no current task; hasCurrentTask tests against the same sentinel.
     */
    var currentTaskId = -1L
        private set

    val millisPerHour: Int
        get() = MILLIS_PER_HOUR

    val millisPerMinute: Int
        get() = MILLIS_PER_MINUTE

    val millisPerSecond: Int
        get() = MILLIS_PER_SECOND

    /**
     * These are aliases of the millisPer* getters, so both sets return the same private constants.
     */
    val millisInHour get() = millisPerHour

    val millisInMinute get() = millisPerMinute

    val millisInSecond get() = millisPerSecond

    val formId: Long
        get() = formResultInitialModel.cancelFormId

    val formsList
        get() = currentTaskDataSource.allTasks

    val currentTaskTitle: String
        get() = currentTaskDataSource.currentTaskTitle

    val timeSheetState: TimeSheetStatus?
        get() = timeSheetRepository.storageInfo

    fun isUserNotAllowed() = !usersDataSource.isUserAllowed()
    fun isNetworkAvailable() = networkDataSource.isSyncing()
    abstract fun isReadyToSubmit(resultVisibleList: ArrayList<CurrentTaskItemModel>): Boolean
    /**
     * Checks the argument, not the stored lateinit property.
     */
    fun hasInitialModel(formResultInitialModel: FormResultInitialModel?) = formResultInitialModel != null
    /**
     * Also true when the repository reports no state (null), because null is not FINISHED.
     */
    fun isTimeSheetNotFinished() = timeSheetState != TimeSheetStatus.FINISHED
    fun clearCurrentTask() { currentTaskDataSource.resetTasks() }
    abstract fun loadTaskItems(taskId: Long, insideFormId: Long, cancelFormId: Long, initialModel: FormResultInitialModel?): Flowable<out List<CurrentTaskItemModel>>

    /**
     * Builds an HH:MM:SS string, padding each part to two digits. For example, 3725000 ms gives
     * hours 1, minutes 125000/60000 = 2 and seconds 5000/1000 = 5, so the result is "01:02:05". An
     * hour count of 100 or more prints all its digits.
     */
    private fun formatDuration(duration: Long): String {
        // 3600000 millis in an hour, 60000 millis in a minute, 1000 millis in a second
        val hours = duration / MILLIS_PER_HOUR
        val min = duration % MILLIS_PER_HOUR / MILLIS_PER_MINUTE
        val sec = duration % MILLIS_PER_HOUR % MILLIS_PER_MINUTE / MILLIS_PER_SECOND

        var timeText = if (hours >= 10) hours.toString() else "0$hours"
        timeText = timeText + ":" + if (min >= 10) min.toString() else "0$min"
        timeText = "$timeText:${if (sec >= 10) sec.toString() else "0$sec"}"

        return timeText
    }

    private fun createAssigneeModelOrDefault(taskUser: User?): CreateTaskListAssigneeModel {
        // Falls back to the user returned by getUserDao when the task has no user.
        val it = taskUser ?: usersDataSource.getUserDao()
        // Strips dashes from the id, so "ab-cd" becomes "abcd"; the final flag is always true
        // here.
        return CreateTaskListAssigneeModel(it.userId.replace("-", ""), it.firstName, it.lastName, it.avatar, true)
    }

    /**
     * Any form with nested fields stays NESTED. Otherwise the cancel form wins, then the task that
     * is itself current (IN_PROGRESS_READY or NOT_READY), then a choice by status. That choice
     * depends on whether another task is current (the *_CURRENT_IN_PROGRESS states) or none is
     * (the *_CURRENT_EMPTY states). Statuses that no branch lists, such as NONE, keep the NESTED
     * default.
     */
    private fun resolveControlState(taskStatus: TaskStatus, formResultInitialModel: FormResultInitialModel, insideFormId: Long, currentTaskId: Long, resultVisibleList: ArrayList<CurrentTaskItemModel>): ControlButtonsState {
        var state = ControlButtonsState.NESTED
        val isNestedField = hasNestedFields(formResultInitialModel)
        Log.d(TaskFormController::class.java.simpleName, "getControlState: $state isNestedField: $isNestedField")

        if (!isNestedField) {
            if (insideFormId == formResultInitialModel.cancelFormId) {
                state = ControlButtonsState.CANCEL
            } else if (formResultInitialModel.taskId == currentTaskId) {
                state = if (isReadyToSubmit(resultVisibleList)) ControlButtonsState.IN_PROGRESS_READY else ControlButtonsState.IN_PROGRESS_NOT_READY
            } else if (hasCurrentTask(currentTaskId)) {
                when (taskStatus) {
                    app.form.model.TaskStatus.TODO -> state = ControlButtonsState.WATCH_CLICKED_TODO_CURRENT_IN_PROGRESS
                    app.form.model.TaskStatus.ON_PAUSE -> state = ControlButtonsState.WATCH_CLICKED_PAUSED_CURRENT_IN_PROGRESS
                    app.form.model.TaskStatus.CANCELLED -> state = ControlButtonsState.WATCH_CLICKED_DONE_CURRENT_IN_PROGRESS
                    app.form.model.TaskStatus.COMPLETED -> state = ControlButtonsState.WATCH_CLICKED_DONE_CURRENT_IN_PROGRESS
                    app.form.model.TaskStatus.IN_PROGRESS -> state = ControlButtonsState.IN_PROGRESS_NOT_READY
                    else -> {}
                }
            } else {
                when (taskStatus) {
                    app.form.model.TaskStatus.TODO -> state = ControlButtonsState.WATCH_CLICKED_TODO_CURRENT_EMPTY
                    app.form.model.TaskStatus.ON_PAUSE -> state = ControlButtonsState.WATCH_CLICKED_PAUSED_CURRENT_EMPTY
                    app.form.model.TaskStatus.CANCELLED -> state = ControlButtonsState.WATCH_CLICKED_DONE_CURRENT_EMPTY
                    app.form.model.TaskStatus.COMPLETED -> state = ControlButtonsState.WATCH_CLICKED_DONE_CURRENT_EMPTY
                    app.form.model.TaskStatus.IN_PROGRESS -> state = ControlButtonsState.IN_PROGRESS_NOT_READY
                    else -> {}
                }
            }
        }
        return state
    }

    private fun hasCurrentTask(currentTaskId: Long) = currentTaskId != -1L

    /**
     * A form counts as nested when its topFieldsIds list is not empty.
     */
    private fun hasNestedFields(formResultInitialModel: FormResultInitialModel) = !formResultInitialModel.topFieldsIds.isEmpty()

    /**
     * Gives a result only for nested forms, where it mirrors the submit readiness; for top-level
     * forms it returns null.
     */
    private fun resolveInnerControlState(formResultInitialModel: FormResultInitialModel, resultVisibleList: ArrayList<CurrentTaskItemModel>): InnerControlButtonState? {
        val isNestedField = hasNestedFields(formResultInitialModel)
        return if (isNestedField) {
            if (isReadyToSubmit(resultVisibleList)) InnerControlButtonState.IN_PROGRESS_READY else InnerControlButtonState.IN_PROGRESS_NOT_READY
        } else {
            null
        }
    }

    /**
     * Returns the stored lastTaskId unless that is -1 and the status is IN_PROGRESS. Only in that
     * case is the opened taskId passed on, so an in-progress task with nothing stored can still
     * match as the current one.
     */
    private fun resolveTaskId(taskId: Long): Long {
        return if (currentTaskDataSource.lastTaskId != -1L || taskStatus != TaskStatus.IN_PROGRESS) {
            currentTaskDataSource.lastTaskId
        } else {
            taskId
        }
    }

    fun observeTimeSheet(): Flowable<TimeSheetStatus> {
        return timeSheetRepository.observeStorageInfo()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
    }

    /**
     * The result is observed on the computation scheduler, so callers that update views must
     * switch threads themselves.
     */
    fun loadControlState(taskId: Long, insideFormId: Long, cancelFormId: Long, taskStatus: TaskStatus, initialModel: FormResultInitialModel?): Flowable<FormControlState> {

        // save form result
        if (initialModel != null) {
            // The given model is saved before loading; a null model skips the save.
            currentTaskDataSource.saveTask(initialModel)
        }
        this.taskStatus = taskStatus
        // A stored last task id takes priority over the argument, and the chosen id is also passed
        // to the counter through setCurrentTaskId.
        setCurrentTaskId(if (currentTaskDataSource.lastTaskId != -1L) currentTaskDataSource.lastTaskId else taskId)

        return loadTaskItems(taskId, insideFormId, cancelFormId, initialModel)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.computation())
                .map { taskItems ->
                    val resultVisibleList = ArrayList(taskResultsUseCase.prepareTaskItems(taskItems.toMutableList<CurrentTaskItemModel?>(), formResultInitialModel, dateFormatter, imagesDataSource, taskId).filterNotNull())
                    // The status argument and the stored formResultInitialModel are used here, not
                    // the initialModel argument.
                    currentControlButtonsState = resolveControlState(taskStatus, formResultInitialModel, insideFormId,
                            resolveTaskId(taskId), resultVisibleList)
                    val innerControlButtonState = resolveInnerControlState(formResultInitialModel, resultVisibleList)
                    // Elapsed time is formatted when each list arrives, so it is a snapshot and
                    // does not tick.
                    FormControlState(innerControlButtonState, currentControlButtonsState, resultVisibleList, formatDuration(elapsedTime))
                }
    }

    /**
     * Returns -1 when the item has no value presentations; otherwise it converts the first one's
     * value.
     */
    fun getFirstItemId(currentTaskItemModel: CurrentTaskItemModel): Long {
        return if (!currentTaskItemModel.reportFormValuesPresentation.isNullOrEmpty()) {
            currentTaskItemModel.reportFormValuesPresentation!![0].value.toLong()
        } else {
            -1
        }
    }

    /**
     * This uses the global RxJava io and Android main-thread schedulers rather than the injected
     * provider.
     */
    fun updateTaskStatus(oldStatus: Int, newStatus: Int): Completable {
        return timeSheetRepository.updateStatus(oldStatus, newStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun setElapsedTime(elapsedTime: Long) {
        this.elapsedTime = elapsedTime
        // Keeps the counter's start in step with the stored elapsed value.
        counter.setStartTime(elapsedTime)
    }

    fun setCurrentTaskId(currentTaskId: Long) {
        this.currentTaskId = currentTaskId
        counter.setPausedTime(currentTaskId)
    }

    /**
     * Nothing is stored; a non-null title is only handed to deleteTaskFile.
     */
    fun setCurrentTaskTitle(title: String?) {
        if (title != null) {
            currentTaskDataSource.deleteTaskFile(title)
        }
    }

    fun assignTaskToCurrentUser(task_id: Long): Completable {
        // Dashes are removed from the user id before it is sent, as in
        // createAssigneeModelOrDefault.
        val userId = taskDataSource.taskDao.userId.replace("-", "")
        return createTaskRemoteDataSource.assignTaskUser(task_id, AssignedUserRequest(userId))
                .andThen(updateTaskUseCase.assignTask(task_id, userId))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
    }

    /**
     * Puts cancelFormId in both the second and third arguments, with -1, zero ids and an empty
     * sub-form list. The result therefore has no nested fields.
     */
    fun createCancelTaskForm(): FormResultInitialModel {
        return FormResultInitialModel(
                formResultInitialModel.taskId,
                formResultInitialModel.cancelFormId,
                formResultInitialModel.cancelFormId,
                -1,
                formResultInitialModel.depth,
                0,
                0,
                ArrayList(),
                false,
                "Cancel task",
                false,
                taskStatus,
                formResultInitialModel.propertiesIds)
    }

    /**
     * Builds a child form one level deeper, taking its form id from the item's first value
     * presentation and its custom ids from the first belme-lia entry. A null or empty presentation
     * list makes the !! or [0] access throw.
     */
    fun createTaskForm(currentTaskItemModel: CurrentTaskItemModel, isWatch: Boolean): FormResultInitialModel {
        return FormResultInitialModel(
                formResultInitialModel.taskId,
                currentTaskItemModel.reportFormValuesPresentation!![0].value.toLong(),
                formResultInitialModel.cancelFormId,
                -1,
                formResultInitialModel.depth + 1,
                currentTaskItemModel.reportBelmeLiaPresentation!![0].customId,
                currentTaskItemModel.reportBelmeLiaPresentation!![0].parentCustomId,
                createSubFormList(currentTaskItemModel.reportBelmeLiaPresentation!![0].customId,
                        currentTaskItemModel.reportBelmeLiaPresentation!![0].parentCustomId,
                        currentTaskItemModel,
                        isWatch),
                false,
                currentTaskItemModel.name,
                isWatch,
                taskStatus,
                getPropertyIds(currentTaskItemModel.reportFormPropertiesPresentation))
    }

    /**
     * A null list gives an empty result; order and any duplicates are kept.
     */
    fun getPropertyIds(properties: List<NamedEntity>?): MutableList<Long> {
        val list = mutableListOf<Long>()

        if (properties != null) {
            for (property in properties) {
                list.add(property.id)
            }
        }

        return list
    }

    /**
     * Copies the stored topFieldsIds into a new list, then appends an entry for this field with an
     * empty sub-list and the repeatable flag set to true. The stored model's own list is left
     * unchanged.
     */
    fun createSubFormList(customId: Long, parentCustomId: Long, currentTaskItemModel: CurrentTaskItemModel, isWatch: Boolean): MutableList<FormResultInitialModel> {
        val formResultInitialModelList = ArrayList<FormResultInitialModel>()
        formResultInitialModelList.addAll(formResultInitialModel.topFieldsIds)
        formResultInitialModelList.add(FormResultInitialModel(
                formResultInitialModel.taskId,
                formResultInitialModel.formId,
                formResultInitialModel.cancelFormId,
                currentTaskItemModel.formFieldId,
                formResultInitialModel.depth,
                customId,
                parentCustomId,
                ArrayList(),
                true,
                currentTaskItemModel.name,
                isWatch,
                taskStatus,
                getPropertyIds(currentTaskItemModel.reportFormPropertiesPresentation)))
        return formResultInitialModelList
    }

    fun createFormFromCurrent(currentTaskItemModel: CurrentTaskItemModel, isWatch: Boolean): FormResultInitialModel {
        // Same as createNestedForm applied to the stored model.
        return createNestedForm(currentTaskItemModel, isWatch, formResultInitialModel)
    }

    /**
     * Unlike createTaskForm, depth and custom ids stay those of the given model. The repeatable
     * flag comes from the item.
     */
    fun createNestedForm(currentTaskItemModel: CurrentTaskItemModel, isWatch: Boolean, formResultInitialModel: FormResultInitialModel): FormResultInitialModel {
        val formResultInitialModelList = ArrayList<FormResultInitialModel>()
        formResultInitialModelList.addAll(formResultInitialModel.topFieldsIds)
        // This appended entry and the returned form share every value except the sub-form list.
        formResultInitialModelList.add(FormResultInitialModel(
                formResultInitialModel.taskId,
                formResultInitialModel.formId,
                formResultInitialModel.cancelFormId,
                currentTaskItemModel.formFieldId,
                formResultInitialModel.depth,
                formResultInitialModel.customId,
                formResultInitialModel.parentCustomId,
                ArrayList(),
                currentTaskItemModel.isRepeatable,
                currentTaskItemModel.name,
                isWatch,
                taskStatus,
                getPropertyIds(currentTaskItemModel.reportFormPropertiesPresentation)))
        return FormResultInitialModel(
                formResultInitialModel.taskId,
                formResultInitialModel.formId,
                formResultInitialModel.cancelFormId,
                currentTaskItemModel.formFieldId,
                formResultInitialModel.depth,
                formResultInitialModel.customId,
                formResultInitialModel.parentCustomId,
                formResultInitialModelList,
                currentTaskItemModel.isRepeatable,
                currentTaskItemModel.name,
                isWatch,
                taskStatus,
                getPropertyIds(currentTaskItemModel.reportFormPropertiesPresentation))
    }

    /**
     * A task whose syncInfo is null resolves to the logged-in user's assignee model.
     */
    fun getAssigneeModel(taskId: Long): Single<CreateTaskListAssigneeModel> {
        return taskDataSource.observeTaskSummary(taskId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .map { createAssigneeModelOrDefault(it.syncInfo) }
    }

    fun getTaskById(taskId: Long): Single<TaskDetail2> {
        return taskDataSource.observeTaskSummary(taskId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
    }
}

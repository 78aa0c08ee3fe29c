/*
 * Base presenter for the task detail screens: it loads a task, asks the form controller for its
 * control state and pushes loading, editability, details, fields and the finish button's state to
 * the view. loadTask decides whether details are shown and sets dayTimeActive, then
 * processCurrentTask renders the result on the ui scheduler. currentTaskStatus is shared by
 * loading, updateViewState and the time sheet observer, so editability follows the last loaded
 * status. onAttach registers the permission relay, the task-deleted listener and the time sheet
 * stream, and onDestroy removes the listener.
 */
package app.taskdetails

import app.access.BasePresenter
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.constants.AssigneeRoute
import app.constants.NavigationTarget
import app.constants.TaskFormCancelRoute
import app.constants.TaskIdRoute
import app.form.model.FormResultInitialModel
import app.form.model.TaskStatus
import notification2.EventDispatcher
import notification2.IdsListener
import notification2.NotificationTypeRelay
import app.schedule.SchedulerProvider
import app.taskform.TaskControlState
import app.taskform.TaskFormController
import app.taskscreen.TimeSheetStatus
import aldalia.com.aldalia.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.form.model.CurrentTaskItemModel

abstract class TaskDetailsPresenter<V : TaskDetailsView>(
    private val interactor: TaskFormController,
    private val router: CommandSender,
    private val schedulers: SchedulerProvider,
    private val errorHandler: ErrorHandler,
    private val permissionNotifier: NotificationTypeRelay,
    private val taskDeletedNotifier: EventDispatcher,
    private val prefManager: PermissionChecker
) :
    BasePresenter<V>() {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Set by loadTask from the fetched task: false only when the task exists with epicId 0. While
     * true, the finish button stays disabled after a load and starting a task needs network.
     */
    var dayTimeActive = false
        private set

    /**
     * The last state loadControlState delivered; null until the first load succeeds.
     */
    var taskControlState: TaskControlState? = null
        private set

    /**
     * Routes to NavigationTarget when the ids it is given include the controller's current task
     * id; it is added in onAttach and removed in onDestroy.
     */
    private val taskDeletedListener = object : IdsListener {

        override fun onIdsChanged(ids: List<Long>) {
            if (ids.contains(interactor.currentTaskId)) {
                router.sendGetter(NavigationTarget)
            }
        }
    }

    /**
     * True only when the status is not final, the controller's user list is empty and its time
     * sheet is finished; for example IN_PROGRESS with an unfinished time sheet gives false.
     */
    private fun canEditTask(taskStatus: TaskStatus): Boolean {
        return !TaskStatus.isFinalStatus(taskStatus)
                && interactor.isUsersEmpty() && !interactor.isTimeSheetNotFinished()
    }

    /**
     * needToShowDetails chooses between rendering the full details and hiding them; fields and the
     * finish state are rendered in both cases.
     */
    private fun processCurrentTask(
        taskId: Long, formId: Long, formButtonId: Long,
        taskStatus: TaskStatus, iniModel: FormResultInitialModel?, needToShowDetails: Boolean
    ) {
        // Loading is switched on when the subscription starts and off on success or error, and
        // both result callbacks run on the ui scheduler.
        addDisposable(
            interactor.loadControlState(
                taskId, formId, formButtonId, taskStatus,
                iniModel
            )
                .doOnSubscribe { getView().setLoading(true) }
                .observeOn(schedulers.ui())
                .doOnError { getView().setLoading(false) }
                .subscribe(
                    {
                        // Stored before any rendering, so updateViewState and the time sheet
                        // observer work from this status.
                        currentTaskStatus = taskStatus
                        taskControlState = it

                        getView().setLoading(false)
                        getView().setEditable(canEditTask(taskStatus))

                        if (needToShowDetails) {
                            getView().resetTaskViews()
                            getView().showTaskInfo(it.controlButtonsState)
                            val innerState = it.innerControlButtonState
                            if (innerState != null) {
                                getView().showAttachment(innerState)
                            }

                            // Other statuses show the name on every load; IN_PROGRESS shows it
                            // only while detailsShown is false, and no shown code sets it back, so
                            // later reloads keep the name already on screen.
                            if (taskStatus != TaskStatus.IN_PROGRESS || !detailsShown) {
                                detailsShown = true
                                getView().showTaskName(it.taskName)
                            }

                            getView().showTaskAssignees(interactor.formsList)
                        } else {
                            getView().hideTaskDetails()
                        }

                        getView().showTaskFields(it.taskFields, taskStatus)

                        // In day-time mode updateViewState is skipped, so permissions cannot turn
                        // the finish button back on here.
                        if (dayTimeActive) {
                            getView().setFinishEnabled(false)
                        } else {
                            updateViewState()
                        }
                    },
                    {
                        it.printStackTrace()
                        getView().setLoading(false)
                        errorHandler.handleError(it) { message -> getView().showError(message) }
                    }
                ))
    }

    /**
     * Sets the timer area from the initial model, then renders either at once or after fetching
     * the task by id.
     */
    fun loadTask(
        taskId: Long,
        formId: Long,
        formButtonId: Long,
        taskStatus: TaskStatus,
        formResultInitialModel: FormResultInitialModel?
    ) {
        // Stored early so the updateViewState call in the -1 branch can already show the status.
        currentTaskStatus = taskStatus

        if (interactor.hasInitialModel(formResultInitialModel)) {
            getView().setTimerEnabled(true)
            getView().showTimeTracked(interactor.currentTaskTitle)
        } else {
            getView().setTimerEnabled(false)
        }

        // For id -1 nothing is fetched: details are always shown and dayTimeActive keeps the value
        // from an earlier load.
        if (taskId == -1L) {
            updateViewState()
            processCurrentTask(
                taskId,
                formId,
                formButtonId,
                taskStatus,
                formResultInitialModel,
                true
            )
        } else {
            addDisposable(interactor.getTaskById(taskId).subscribe({
                // epicId 0 gives false; any other epicId, or a null task, gives true.
                dayTimeActive = !(it.task != null && it.task!!.epicId == 0L)
                // Details are shown only when the fetched task has a non-empty assignedUser; a
                // null task counts as empty.
                processCurrentTask(
                    taskId, formId, formButtonId, taskStatus,
                    formResultInitialModel, !it.task?.assignedUser.isNullOrEmpty()
                )
            }, {
                it.printStackTrace()
                errorHandler.handleError(it) { message -> getView().showError(message) }
            }))
        }
    }

    /**
     * Fetches the assignee model for the current task and routes to the assignee screen with it;
     * errors are only printed.
     */
    fun loadAssignee() {
        interactor.getAssigneeModel(interactor.currentTaskId)
            .subscribe({ router.sendProperty(AssigneeRoute(interactor.currentTaskId, it)) },
                { it.printStackTrace() })
    }

    open fun onStartTaskClicked() {
        if (dayTimeActive && !interactor.isNetworkAvailable()) {
            getView().showErrorResource(R.string.task_need_internet)
        } else {
            val cancelFormResult = interactor.createCancelTaskForm()
            if (interactor.taskStatus == TaskStatus.IN_PROGRESS && interactor.currentTaskId == cancelFormResult.taskId) {
                navigateToTask(cancelFormResult)
            } else if ((interactor.taskStatus == TaskStatus.TODO || interactor.taskStatus == TaskStatus.ON_PAUSE) &&
                interactor.currentTaskId == cancelFormResult.taskId
            ) {
                navigateToTask(cancelFormResult)
            }
        }
    }

    private fun navigateToTask(result: FormResultInitialModel) {
        // Always sends isTodo false with the controller's current status and the cancel form's own
        // id.
        router.sendProperty(
            TaskFormCancelRoute(
                result.taskId, interactor.iniFormId, result.cancelFormId,
                isTodo = false,
                taskStatus = interactor.taskStatus,
                model = result
            )
        )
    }

    /**
     * Clears the controller's current task and then resets navigation.
     */
    open fun onClose() {
        interactor.clearCurrentTask()
        router.sendReset()
    }

    /**
     * Status from the latest loadTask; while null, updateViewState and the time sheet observer
     * leave the status view and editability alone.
     */
    private var currentTaskStatus: TaskStatus? = null

    /**
     * Finish needs both permissions, while showing the status needs only the change permission and
     * a known status; for example canChangeTask true and canViewUser false disables finish but
     * still shows the status.
     */
    open fun updateViewState() {
        val canChangeTask = prefManager.canChangeTask()
        val canViewUser = prefManager.canViewUser()
        if (canChangeTask && canViewUser) {
            getView().setFinishEnabled(true)
        } else {
            getView().setFinishEnabled(false)
        }
        if (canChangeTask) currentTaskStatus?.let { getView().showTask(it) }
    }

    private var detailsShown: Boolean = false

    override fun onDestroy() {
        super.onDestroy()
        taskDeletedNotifier.removeListener(taskDeletedListener)
    }

    override fun onAttach() {
        super.onAttach()
        // Every emission of the relay, whatever its value, redraws the permission state on the ui
        // scheduler.
        addDisposable(permissionNotifier.subject.observeOn(schedulers.ui())
            .subscribe { getView().showPermissionState() })
        subscribeTaskDeleted()
        observeTimeSheet()
    }

    private fun subscribeTaskDeleted() {
        taskDeletedNotifier.addListener(taskDeletedListener)
    }

    private fun observeTimeSheet() {
        // Re-checks editability on each time sheet emission against the last loaded status, with
        // no scheduler switch applied.
        addDisposable(interactor.observeTimeSheet().subscribe {
            currentTaskStatus?.let {
                getView().setEditable(canEditTask(it))
            }
        })
    }

    fun openTaskSettings() {
        router.sendProperty(TaskIdRoute(interactor.currentTaskId))
    }

    fun updateTaskName(taskName: String) {
        interactor.setCurrentTaskTitle(taskName)
    }

    /**
     * Moves the time sheet from FINISHED's id to its next status id; the completion result is
     * ignored and the subscription is kept until the presenter releases its disposables.
     */
    fun finishDay() {
        addDisposable(interactor.updateTaskStatus(
            TimeSheetStatus.FINISHED.getId(),
            TimeSheetStatus.FINISHED.getNextStatusId()
        ).subscribe())
    }

    // The task form's actions; TaskFormPresenter handles them, the other task screens have none.
    open fun onTaskItemClicked(currentTaskItemModel: CurrentTaskItemModel) {}

    /** A tapped field, under the name the watch screen's presenter takes it by. */
    open fun onTaskItemSelected(currentTaskItemModel: CurrentTaskItemModel) = onTaskItemClicked(currentTaskItemModel)

    open fun onCurrentItemSelected(currentTaskItemModel: CurrentTaskItemModel) {}

    /**
     * Picker callbacks are empty here; only subclasses that override them react.
     */
    open fun onDateChanged(year: Int, month: Int, day: Int) {}

    open fun onTimePicked(hour: Int, minute: Int) {}

    open fun onDatePicked(year: Int, month: Int, day: Int) {}

    open fun onDateTimePicked(hour: Int, minute: Int) {}

    open fun onPauseClicked() {}

    open fun onProcessDoneClicked() {}

    /** The permission re-check under the name the task form screen calls it by. */
    fun checkPermissionState() = updateViewState()

    /** The primary button's action (finish the day), under the task form screen's name. */
    fun onPrimaryButtonClicked() = finishDay()

    /** Keeps a subscription until the presenter is destroyed. */
    protected fun Disposable.addSelf() = addDisposable(this)
}

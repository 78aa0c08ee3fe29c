/*
 * Presents the task form screen: it turns taps on form items into pickers, text inputs, choice
 * dialogs, router navigation or immediate saves, chosen by each item's field type, and it runs the
 * task's pause and finish actions. Calls from the view go into the interactor. Its Rx results are
 * observed on the UI scheduler and turned back into view calls or routes, with loading shown while
 * work runs. The date, time and date-time branches store the tapped item with setPickedModel
 * before opening a picker, and the later save calls receive only the picked values. The
 * elapsed-time subscription lives in a local CompositeDisposable that is cleared on detach; every
 * other subscription is registered through the parent's addSelf.
 */
package app.task4

import android.util.Log
import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import analytics.EventProperty
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.constants.FormResultRoute
import app.constants.FormResultXnRoute
import app.constants.InitialModelRoute
import app.constants.ListInitialModelRoute
import app.constants.ModelOnlyRoute
import app.constants.NavigationTarget
import app.constants.PositionedModelRoute
import app.form.model.CurrentTaskItemModel
import app.schedule.SchedulerProvider
import app.taskdetails.TaskDetailsPresenter
import io.reactivex.rxkotlin.addTo
import notification2.EventDispatcher
import notification2.NotificationTypeRelay
import io.reactivex.disposables.CompositeDisposable
import presentation.task.TaskTimerPresenter
import taskdetail.FieldType
import aldalia.com.aldalia.R
import java.util.Calendar

class TaskFormPresenter constructor(
    private val interactor: TaskTimerPresenter,
    private val router: CommandSender,
    private val schedulers: SchedulerProvider,
    private val errorHandler: ErrorHandler,
    permissionNotifier: NotificationTypeRelay,
    taskDeletedNotifier: EventDispatcher,
    prefManager: PermissionChecker,
) : TaskDetailsPresenter<TaskFormView>(
    interactor,
    router,
    schedulers,
    errorHandler,
    permissionNotifier,
    taskDeletedNotifier,
    prefManager
) {

    /**
     * Holds only the elapsed-time subscription made in attachView, so detachView can drop it
     * without touching what was registered through addSelf.
     */
    private val disposables = CompositeDisposable()

    override fun attachView(view: TaskFormView) {
        super.attachView(view)

        // Each elapsed-time value is handed to showTaskName on the UI thread, and errors reach the
        // view through errorHandler. The subscription lasts until detachView clears disposables.
        interactor.observeElapsedTime()
            .observeOn(schedulers.ui())
            .subscribe({
                this.view.showTaskName(it)
            }, {
                errorHandler.handleError(it) { this.view.showError(it) }
            })
            .addTo(disposables)

        removeTempFiles()
    }

    /**
     * Subscribes to task-closed events and only logs each value; it is registered through addSelf,
     * not the local disposables.
     */
    private fun removeTempFiles() {
        interactor.observeTaskClosed()
            .subscribe({
                Log.d(this@TaskFormPresenter.javaClass.canonicalName, "is removeTempFiles $it")
            }, {
                errorHandler.handleError(it) { view.showError(it) }
            }).addSelf()
    }

    /**
     * The parent detaches first, then the elapsed-time stream is cleared. clear, unlike dispose,
     * leaves the composite usable for the next attachView.
     */
    override fun detachView(view: TaskFormView) {
        super.detachView(view)
        disposables.clear()
    }

    /**
     * Date step of the date-time picker: the date is stored on the interactor and the time display
     * is refreshed. Nothing is saved here; the save call runs in onDateTimePicked.
     */
    override fun onDateChanged(year: Int, month: Int, day: Int) {
        interactor.setDuration(year, month, day)
        view.refreshTime()
    }

    /**
     * Loading is shown while the save runs, and errors reach the view through errorHandler. A
     * successful save needs no UI update.
     */
    override fun onTimePicked(hour: Int, minute: Int) {
        interactor.saveTimeOnlyResult(hour, minute)
            .doOnSubscribe { view.setLoading(true) }
            .observeOn(schedulers.ui())
            .doOnTerminate { view.setLoading(false) }
            .subscribe({ }, {
                errorHandler.handleError(it) { view.showError(it) }
            })
            .addSelf()
    }

    /**
     * Same save-and-loading pattern as onTimePicked, for a whole date.
     */
    override fun onDatePicked(year: Int, month: Int, day: Int) {
        interactor.saveDateResult(year, month, day)
            .doOnSubscribe { view.setLoading(true) }
            .observeOn(schedulers.ui())
            .doOnTerminate { view.setLoading(false) }
            .subscribe({ }, {
                errorHandler.handleError(it) { view.showError(it) }
            })
            .addSelf()
    }

    /**
     * Dispatches on the item's field type. Photo, code, signature and audio types navigate with
     * one route type each; text and choice types open an in-screen dialog; date and time types
     * open pickers; inner forms navigate after loading; BOOLEAN saves at once; any other type does
     * nothing.
     */
    override fun onTaskItemClicked(currentTaskItemModel: CurrentTaskItemModel) {

        when (currentTaskItemModel.taskElementType) {
            FieldType.PHOTO -> {
                router.sendProperty(
                    ListInitialModelRoute(
                        interactor.toFormResult(currentTaskItemModel, isSchedule = false)
                    )
                )
            }
            FieldType.QR_BAR -> {
                router.sendProperty(
                    ModelOnlyRoute(
                        interactor.toFormResult(currentTaskItemModel, isSchedule = false)
                    )
                )
            }
            FieldType.DATE -> {
                interactor.setPickedModel(currentTaskItemModel)
                // Calendar.MONTH is zero-based, so a start date in March passes 2. A fresh
                // Calendar goes along as today.
                with(interactor.getStartDate(currentTaskItemModel)) {
                    view.showDatePicker(
                        get(Calendar.YEAR),
                        get(Calendar.MONTH),
                        get(Calendar.DAY_OF_MONTH),
                        Calendar.getInstance()
                    )
                }
                view.refreshDate()
            }
            FieldType.FREE_TEXT -> {
                view.showTextInput(
                    interactor.toFormResult(currentTaskItemModel, isSchedule = false),
                    false
                )
            }
            // The trailing true makes the same text input accept numbers, where FREE_TEXT passes
            // false.
            FieldType.NUMBER -> view.showTextInput(
                interactor.toFormResult(
                    currentTaskItemModel,
                    isSchedule = false
                ), true
            )
            FieldType.SINGLE_CHOICE, FieldType.SINGLE_CHOICE_WITH_WEIGHT -> view.showSingleChoice(
                interactor.toFormResult(
                    currentTaskItemModel,
                    isSchedule = false
                )
            )
            FieldType.TIME -> {
                interactor.setPickedModel(currentTaskItemModel)
                view.showTimeOptions(interactor.getTimeOfDay(currentTaskItemModel))
                view.refreshTime()
            }
            FieldType.DATE_TIME -> {
                interactor.setPickedModel(currentTaskItemModel)
                // These fields come from getEndDate, not getStartDate as in DATE. The hour is read
                // as HOUR_OF_DAY (0–23), so 3 PM passes 15.
                with(interactor.getEndDate(currentTaskItemModel)) {
                    view.showDateTimePicker(
                        get(Calendar.HOUR_OF_DAY),
                        get(Calendar.MINUTE),
                        get(Calendar.YEAR),
                        get(Calendar.MONTH),
                        get(Calendar.DAY_OF_MONTH),
                        Calendar.getInstance()
                    )
                }
                view.refreshDate()
            }
            FieldType.MULTI_CHOICE -> {
                view.showMultiChoice(
                    interactor.toFormResult(
                        currentTaskItemModel,
                        isSchedule = false
                    )
                )
            }
            FieldType.SIGNATURE -> {
                router.sendProperty(
                    FormResultXnRoute(
                        interactor.toFormResult(
                            currentTaskItemModel, isSchedule = false
                        )
                    )
                )
            }
            FieldType.AUDIO -> {
                router.sendProperty(
                    InitialModelRoute(
                        interactor.toFormResult(currentTaskItemModel, isSchedule = false)
                    )
                )
            }
            // Loads the inner form model (second argument true) before navigating. The route
            // carries the loaded model's taskId as its fifth argument.
            FieldType.INNER_FORM -> interactor.loadFormResultModel(currentTaskItemModel, true)
                .doOnSubscribe { view.setLoading(true) }
                .observeOn(schedulers.ui())
                .doOnTerminate { view.setLoading(false) }
                .subscribe({ model ->
                    router.sendProperty(
                        FormResultRoute(
                            interactor.getInsideFormId(currentTaskItemModel),
                            true,
                            model,
                            interactor.getTaskName(),
                            model.taskId
                        )
                    )
                }, {
                    errorHandler.handleError(it) { view.showError(it) }
                })
                .addSelf()
            // Same load as INNER_FORM, but the route is built without the taskId argument.
            FieldType.INNER_REPEATABLE_FORM -> interactor.loadFormResultModel(
                currentTaskItemModel,
                true
            )
                .doOnSubscribe { view.setLoading(true) }
                .observeOn(schedulers.ui())
                .doOnTerminate { view.setLoading(false) }
                .subscribe({ model ->
                    router.sendProperty(
                        FormResultRoute(
                            interactor.getInsideFormId(currentTaskItemModel),
                            true,
                            model,
                            interactor.getTaskName()
                        )
                    )
                }, {
                    errorHandler.handleError(it) { view.showError(it) }
                })
                .addSelf()
            // An already filled inner form skips loading and passes the result of getFormResult
            // straight into the route.
            FieldType.INNER_FORM_FILLED -> {
                router.sendProperty(
                    FormResultRoute(
                        interactor.getInsideFormId(currentTaskItemModel),
                        true,
                        interactor.getFormResult(currentTaskItemModel, isSchedule = false),
                        interactor.getTaskName()
                    )
                )
            }
            // A boolean field is saved as soon as it is tapped, built from the item itself, with
            // no input dialog.
            FieldType.BOOLEAN -> interactor.saveFormResult(
                currentTaskItemModel,
                interactor.toFormResult(currentTaskItemModel, isSchedule = false)
            )
                .doOnSubscribe { view.setLoading(true) }
                .observeOn(schedulers.ui())
                .doOnTerminate { view.setLoading(false) }
                .subscribe({ }, {
                    errorHandler.handleError(it) { view.showError(it) }
                })
                .addSelf()
            else -> {}
        }

    }

    /**
     * Opens the positioned route for a repeatable item at currentIndex. Unlike item clicks, the
     * model is built with isSchedule = true.
     */
    fun onRepeatIndexSelected(currentTaskItemModel: CurrentTaskItemModel, currentIndex: Int) {
        router.sendProperty(
            PositionedModelRoute(
                interactor.toFormResult(currentTaskItemModel, isSchedule = true), currentIndex
            )
        )
    }

    override fun onPauseClicked() {
        // When dayTimeActive is set and there is no network, the action stops before any request
        // and shows an error. Without dayTimeActive it goes ahead even when offline.
        if (dayTimeActive && !interactor.isNetworkAvailable()) {
            view.showErrorResource(R.string.task_need_internet)
            return
        }
        // The request runs on io2. Done and Pause stay disabled and loading stays shown until a
        // response arrives. doFinally also clears loading when the subscription is disposed, which
        // doOnTerminate would not do.
        interactor.sendCompletedTask()
            .subscribeOn(schedulers.io2())
            .doOnSubscribe {
                view.setDoneEnabled(false)
                view.setPauseEnabled(false)
                view.setLoading(true)
            }
            .observeOn(schedulers.ui())
            .doFinally { view.setLoading(false) }
            .subscribe({ serviceResponse ->
                if (!serviceResponse.status) {
                    // A false status only selects a message. An incorrect assignment shows the
                    // task ids formatted by contentToString, such as [12, 34]; other errors are
                    // only logged.
                    if (serviceResponse.serviceError.error?.isIncorrectAssigned() == true) {
                        view.showFormattedMessage(
                            R.string.task_was_assigned_to_another_user,
                            serviceResponse.serviceError.error?.taskIds?.contentToString()
                        )
                    } else if (serviceResponse.serviceError.error?.isAnyError() == true) {
                        Log.e(this@TaskFormPresenter.javaClass.canonicalName, "Error subscribeOnCurrentTextTasks ")
                    }
                }

                // Tracking, re-enabling the buttons and closing the screen run on every successful
                // response, whatever its status.
                AnalyticsManager.getInstance().track(
                    AnalyticsEvent(
                        "task paused", listOf(
                            EventProperty("name", interactor.getTaskName()),
                            EventProperty("id", interactor.getCurrentTask().id.toString())
                        )
                    )
                )

                view.setDoneEnabled(true)
                view.setPauseEnabled(true)
                view.closeScreen()
            }, {
                it.printStackTrace()
                errorHandler.handleError(it) { view.showError(it) }
            })
            .addSelf()
    }

    /**
     * The current task is cleared before either navigation. isOnlyExit true resets through
     * sendReset; false goes back one step.
     */
    fun onExitConfirmed(isOnlyExit: Boolean) {
        interactor.clearCurrentTask()
        if (isOnlyExit) {
            router.sendReset()
        } else {
            router.sendGetter(NavigationTarget.BACK)
        }
    }

    override fun onProcessDoneClicked() {
        // Same network guard as onPauseClicked.
        if (dayTimeActive && !interactor.isNetworkAvailable()) {
            view.showErrorResource(R.string.task_need_internet)
            return
        }
        // finishTask also disables Next. Unlike the pause flow, loading is cleared with
        // doOnTerminate, and the buttons are re-enabled in the success branch just before the
        // screen closes.
        interactor.finishTask()
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                view.run {
                    setDoneEnabled(false)
                    setPauseEnabled(false)
                    setNextEnabled(false)
                    setLoading(true)
                }
            }
            .doOnTerminate {
                view.setLoading(false)
            }
            .subscribe({
                AnalyticsManager.getInstance().track(
                    AnalyticsEvent(
                        "task completed", listOf(
                            EventProperty("name", interactor.getTaskName()),
                            EventProperty("id", interactor.getCurrentTask().id.toString())
                        )
                    )
                )

                view.setDoneEnabled(true)
                view.setPauseEnabled(true)
                view.setNextEnabled(true)
                view.closeScreen()
            }, {
                it.printStackTrace()
                errorHandler.handleError(it) { view.showError(it) }
            })
            .addSelf()

    }

    override fun onDateTimePicked(hour: Int, minute: Int) {
        // Saves the hour and minute of the date-time picker. The date part arrives separately
        // through onDateChanged, which only stores it.
        interactor.saveHourMinuteResult(hour, minute)
            .doOnSubscribe { view.setLoading(true) }
            .observeOn(schedulers.ui())
            .doOnTerminate { view.setLoading(false) }
            .subscribe({ }, {
                errorHandler.handleError(it) { view.showError(it) }
            })
            .addSelf()
    }

    // The picker callbacks of CurrentTaskFragment, joined to the handlers above.
    fun onDateSet(year: Int, month: Int, day: Int) = onDatePicked(year, month, day)

    /**
     * The date step of the date-time picker goes to onDateChanged, which stores the date without
     * saving it, unlike onDateSet.
     */
    fun onDateTimeDateSet(year: Int, month: Int, day: Int) = onDateChanged(year, month, day)

    fun onTimeSet(hour: Int, minute: Int) = onTimePicked(hour, minute)

    fun onDateTimeTimeSet(hour: Int, minute: Int) = onDateTimePicked(hour, minute)

    // CurrentTaskFragment's buttons, named by the view commands that toggle them: Next is the play
    // button ("disableBtnPlay"), which pauses; Done is the cancel button ("disableBtnCancel"), which
    // opens the cancel form; the parent's action opens the assignee screen, as on the other task screens.
    fun onNextClicked() = onPauseClicked()

    fun onDoneClicked() = onStartTaskClicked()

    fun onToolbarActionClicked() = loadAssignee()
}

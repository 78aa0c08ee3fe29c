/*
 * Drives a task form screen that times the current task, loads its form items, finishes or pauses
 * and uploads the task, and saves picked date, time and toggle answers as form results. Loading
 * without an initial model combines task details with form items; each emission resets the timer
 * fields (startTime, elapsedTime, timerRunning) and rebuilds formResultInitialModel.
 * observeElapsedTime reads that timer state every second, and finishTask and sendCompletedTask
 * stop the timer and write the accumulated duration. The save methods depend on earlier calls:
 * setPickedModel must run before any save…Result call, setDuration before saveHourMinuteResult,
 * and loadTaskItems before anything that reads formResultInitialModel.
 */
package presentation.task

import app.core.TimeTracker
import app.date.DateFormatter
import app.db.entity.LocalInputType
import app.form.model.CurrentTaskItemModel
import app.form.model.FormResultInitialModel
import app.form.model.FormResultPresentation
import app.form.model.TaskStatus
import app.injection2.TaskUploadRepository
import app.repository2.RecordingDataSource
import app.repository2.UpdateTaskRepository
import app.schedule.SchedulerProvider
import app.tasks.FileManager
import app.tasks.SyncController
import app.tasks.TaskDataSource
import app.tasks.TaskListApi
import app.tasks.TaskLocalDataSource
import app.tasks.UserDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import app.tasks3.TaskListUseCase
import app.taskform.TaskFormController
import app.taskform.setStartTime
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import mapper.TaskFormResultUiMapper
import kotlin.Pair
import aldalia.com.aldalia.data.model.entities.remote.ServiceResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponseObject
import java.util.Calendar
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Forwards most dependencies to TaskFormController and keeps several as private fields for the
 * timer, completion and result-saving logic here.
 */
class TaskTimerPresenter(
    private val removeOldTaskUserCase: TaskListUseCase,
    private val updateTaskUseCase: TaskUploadRepository,
    private val resultModelMapper: TaskFormResultUiMapper,
    private val updateTaskRepository: UpdateTaskRepository,
    private val schedulers: SchedulerProvider,
    private val taskResultsUseCase: TaskResultUseCase,
    private val saveSingleTaskResultUseCase: BelmeLiaSaver,
    private val taskDataSource: TaskLocalDataSource,
    private val currentTaskDataSource: TaskDataSource,
    private val counterTime: TimeTracker,
    imagesDataSource: FileManager,
    private val dateFormatter: DateFormatter,
    createTaskRemoteDataSource: TaskListApi,
    networkDataSource: SyncController,
    timeSheetRepository: RecordingDataSource,
    usersDataSource: UserDataSource
) : TaskFormController(
    schedulers,
    taskResultsUseCase,
    currentTaskDataSource,
    counterTime,
    imagesDataSource,
    dateFormatter,
    createTaskRemoteDataSource,
    networkDataSource,
    taskDataSource,
    updateTaskUseCase,
    timeSheetRepository,
    usersDataSource
) {
    /**
     * Gates the ticks of observeElapsedTime. It is set from the task status on each load emission
     * and cleared when the timer stops. It is atomic because the ticks read it on the computation
     * scheduler.
     */
    private val timerRunning = AtomicBoolean(false)
    /**
     * Epoch millis when the timer last resumed, and 0 after a stop. Written only through
     * setStartTime so counterTime stays in step.
     */
    private var startTime = 0L
    /**
     * Set together by setDuration and read only by saveHourMinuteResult.
     */
    private var durationHours = 0
    private var durationMinutes = 0
    private var durationSeconds = 0

    override fun loadTaskItems(
        taskId: Long,
        insideFormId: Long,
        cancelFormId: Long,
        initialModel: FormResultInitialModel?
    ): Flowable<MutableList<CurrentTaskItemModel>> {
        // Without an initial model, the current task and its items are observed, and the value of
        // getLastSyncTime() is passed as the inside-form id.
        if (initialModel == null) {
            val lastSyncTime = currentTaskDataSource.getLastSyncTime()
            return observeCurrentTaskItems(lastSyncTime, taskId)
        }
        formResultInitialModel = initialModel
        // An insideFormId of -1 takes the id from getLastSyncTime(); any other value is used as
        // given.
        val resolvedFormId = if (insideFormId == -1L) {
            currentTaskDataSource.getLastSyncTime()
        } else {
            insideFormId
        }
        return currentTaskDataSource.observeInsideForms(resolvedFormId, taskId)
    }

    private fun observeCurrentTaskItems(
        insideFormId: Long,
        taskId: Long
    ): Flowable<MutableList<CurrentTaskItemModel>> {
        // combineLatest re-runs the lambda whenever either the task details or the form items
        // emit. Every run therefore overwrites the timer state and replaces formResultInitialModel
        // with a fresh one (zero ids, empty stacks, not editable). Any changes made to the
        // previous model are lost.
        return Flowable.combineLatest(
            currentTaskDataSource.observeTaskDetails(),
            currentTaskDataSource.observeInsideForms(insideFormId, taskId),
            { currentLocalTask, currentTaskItemsList: MutableList<CurrentTaskItemModel> ->
                setStartTime(dateFormatter.parseServerTimeMillis(currentLocalTask.readableTime))
                elapsedTime = currentLocalTask.readableDuration
                formResultInitialModel = FormResultInitialModel(
                    currentLocalTask.taskId,
                    currentLocalTask.reportFormId,
                    currentLocalTask.cancelReportFormId,
                    0L,
                    0L,
                    0L,
                    0L,
                    subFormStack = ArrayList(),
                    isEditable = false,
                    parentName = null,
                    isReadyToSubmit = false,
                    status = taskStatus,
                    fieldPropertyIds = ArrayList()
                )
                // The timer ticks only while the stored status is IN_PROGRESS; every other status
                // pauses the display.
                val isInProgress = currentLocalTask.status == TaskStatus.IN_PROGRESS
                timerRunning.set(isInProgress)
                currentTaskItemsList
            }
        )
    }

    override fun isReadyToSubmit(resultVisibleList: ArrayList<CurrentTaskItemModel>): Boolean {
        return saveSingleTaskResultUseCase.areRequiredFieldsFilled(resultVisibleList)
    }

    /**
     * Total elapsed = time since the last resume plus what was already accumulated. Example:
     * resumed 300000 ms ago with elapsedTime 60000 gives 360000. Both fields are then zeroed, so
     * the returned value is the only record of the duration until it is written to storage.
     */
    private fun stopTimerAndGetElapsed(): Long {
        timerRunning.set(false)
        val timer = (System.currentTimeMillis() - startTime) + elapsedTime
        setStartTime(0L)
        elapsedTime = 0L
        return timer
    }

    /**
     * The status starts as COMPLETED and becomes COMPLETED_WAIT_FILES if any task log is AUDIO,
     * PHOTO or SIGNATURE. The loop has no break and never resets the status, so one such log is
     * enough.
     */
    private fun completeTaskWithDuration(duration: Long): Single<Long> {
        return Single.fromCallable {
            var status = TaskStatus.COMPLETED.name
            val results = currentTaskDataSource.getTaskLogs(formResultInitialModel.taskId)
            for (item in results) {
                if (item.type == LocalInputType.AUDIO ||
                    item.type == LocalInputType.PHOTO ||
                    item.type == LocalInputType.SIGNATURE
                )
                    status = TaskStatus.COMPLETED_WAIT_FILES.name
            }
            status
        }.flatMap { status ->
            val formattedDate = dateFormatter.currentServerDateUTC()
            Single.zip(
                currentTaskDataSource.updateTaskTimes(
                    formResultInitialModel.taskId,
                    duration,
                    status,
                    formattedDate
                ),
                taskDataSource.updateTaskStatusAndEnd(
                    formResultInitialModel.taskId,
                    status,
                    formattedDate
                ),
                { t1, _ -> t1 }
            )
        }
    }

    fun observeElapsedTime(): Observable<String> {
        // Emits at once and then every second. Ticks are dropped while timerRunning is false, so a
        // paused timer emits nothing. startTime and elapsedTime are read fresh on each tick.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(schedulers.computation())
            .filter { timerRunning.get() }
            .map { formatElapsedTime(startTime, elapsedTime) }
    }

    private fun formatElapsedTime(resumeTime: Long, duration: Long): String {
        val timer = (System.currentTimeMillis() - resumeTime) + duration
        // Values below 10 get a leading zero, e.g. 5 becomes "05" and 12 stays "12". Hours have no
        // upper cap and can grow beyond two digits.
        val hours = timer / millisInHour
        val minutes = (timer % millisInHour) / millisInMinute
        val seconds = (timer % millisInHour % millisInMinute) / millisInSecond
        return "${if (hours < 10) "0$hours" else hours}:${if (minutes < 10) "0$minutes" else minutes}:${if (seconds < 10) "0$seconds" else seconds}"
    }

    /**
     * The local field is used for elapsed-time math, and counterTime receives the same value.
     */
    private fun setStartTime(startTime: Long) {
        this.startTime = startTime
        counterTime.setStartTime(startTime)
    }

    fun finishTask(): Single<Long> {
        // stopTimerAndGetElapsed runs when finishTask is called, not on subscription. The timer
        // stops and resets even if the returned Single is never subscribed.
        return completeTaskWithDuration(stopTimerAndGetElapsed()).observeOn(schedulers.io())
    }

    fun sendCompletedTask(): Observable<ServiceResponse<UpdateTasksResponseObject>> {
        // On subscription, the current task row is first saved as ON_PAUSE and then read back. The
        // timer is stopped only afterwards, inside switchMap.
        return Observable.fromCallable {
            currentTaskDataSource.saveTaskStatus(getCurrentTaskId(), false, TaskStatus.ON_PAUSE.name) // paused here too, before an upload reads the row
            currentTaskDataSource.getCurrentTask()
        }.switchMap { localTask ->
            zipDurationUpdate(stopTimerAndGetElapsed())
                .flatMapObservable {
                    // Task details are reloaded after the duration write, so the uploaded object
                    // reflects the new duration.
                    currentTaskDataSource.getTaskDetails(localTask.taskId)
                        .toObservable()
                }
                .flatMap { currentTask ->
                    currentTask.status = TaskStatus.ON_PAUSE
                    // The uploaded object is marked ON_PAUSE, matching the status saved to the
                    // row.
                    updateTaskUseCase.uploadTask(currentTask).toObservable()
                }
        }.onErrorReturn { e ->
            e.printStackTrace()
            ServiceResponse()
        }
    }

    /**
     * The duration write is zipped with a status read whose result is discarded; both must succeed
     * for the duration to be emitted. getCurrentTaskId() is evaluated when the Single is built.
     */
    private fun zipDurationUpdate(duration: Long): Single<Long> {
        return Single.zip(
            currentTaskDataSource.updateTaskDuration(getCurrentTaskId(), duration),
            taskDataSource.getTaskStatus(getCurrentTaskId()),
            { t1, _ -> t1 }
        )
    }

    private fun saveResultValue(resultValue: String): Single<List<Long>> {
        // Reads lastPickedModel, which is lateinit, so calling this before setPickedModel throws
        // UninitializedPropertyAccessException.
        var responseSaveModel: FormResultPresentation? = null
        val pickedResults = lastPickedModel.formResultPresentation
        if (!pickedResults.isNullOrEmpty()) {
            // The last matching result receives the value
            for (responseModel in pickedResults) {
                // A result matches only when task, form, field, depth and custom id all equal the
                // current model. Every matching entry has its value overwritten, but only the last
                // one is passed on to be saved.
                if (responseModel.taskId == formResultInitialModel.taskId &&
                    responseModel.formId == formResultInitialModel.formId &&
                    responseModel.reportFormFieldId == lastPickedModel.formFieldId &&
                    responseModel.formDepth == formResultInitialModel.formDepth &&
                    responseModel.customId == formResultInitialModel.customId
                ) {
                    responseModel.value = resultValue
                    responseSaveModel = responseModel
                }
            }
        }

        // With no match, a new TEXT result with id 0 is built for the picked field, carrying the
        // parent custom id so it links to its parent form.
        if (responseSaveModel == null) {
            responseSaveModel = FormResultPresentation(
                0L,
                taskId = formResultInitialModel.taskId,
                formId = formResultInitialModel.formId,
                reportFormFieldId = lastPickedModel.formFieldId,
                formDepth = formResultInitialModel.formDepth,
                customId = formResultInitialModel.customId,
                parentCustomId = formResultInitialModel.parentCustomId,
                type = LocalInputType.TEXT,
                value = resultValue
            )
        }
        return saveSingleTaskResultUseCase.saveFormResult(
            resultValue,
            responseSaveModel,
            formResultInitialModel
        )
    }

    fun saveTimeOnlyResult(hourOfDay: Int, minute: Int): Single<List<Long>> {
        return saveResultValue(dateFormatter.formatTime(hourOfDay, minute))
    }

    fun saveHourMinuteResult(hourOfDay: Int, minute: Int): Single<List<Long>> {
        // Uses the duration from the last setDuration call, or zeros if it was never called.
        return saveResultValue(
            dateFormatter.formatServerDateWithMls(hourOfDay, minute, durationHours, durationMinutes, durationSeconds)
        )
    }

    fun setDuration(hours: Int, minutes: Int, seconds: Int) {
        this.durationHours = hours
        this.durationMinutes = minutes
        this.durationSeconds = seconds
    }

    fun saveDateResult(year: Int, monthOfYear: Int, dayOfMonth: Int): Single<List<Long>> {
        return saveResultValue(dateFormatter.formatDateOf(year, monthOfYear, dayOfMonth))
    }

    /**
     * Only the first result is considered; when it is missing or empty, a new calendar from
     * dateFormatter is returned.
     */
    fun getStartDate(currentTaskItemModel: CurrentTaskItemModel): Calendar {
        return if (currentTaskItemModel.formResultPresentation.isNullOrEmpty() ||
            currentTaskItemModel.formResultPresentation?.get(0)?.value.isNullOrEmpty()
        ) {
            dateFormatter.createCalendar()
        } else {
            dateFormatter.parseCalendar(
                currentTaskItemModel.formResultPresentation!![0].value
            )
        }
    }

    /**
     * Same fallback as getStartDate, but the stored value is parsed with parseCalendarWithMls.
     */
    fun getEndDate(currentTaskItemModel: CurrentTaskItemModel): Calendar {
        return if (currentTaskItemModel.formResultPresentation.isNullOrEmpty() ||
            currentTaskItemModel.formResultPresentation?.get(0)?.value.isNullOrEmpty()
        ) {
            dateFormatter.createCalendar()
        } else {
            dateFormatter.parseCalendarWithMls(
                currentTaskItemModel.formResultPresentation!![0].value
            )
        }
    }

    /**
     * Falls back to dateFormatter.currentHourMinute() when the first result is missing or empty.
     */
    fun getTimeOfDay(currentTaskItemModel: CurrentTaskItemModel): Pair<Int, Int> {
        return if (currentTaskItemModel.formResultPresentation.isNullOrEmpty() ||
            currentTaskItemModel.formResultPresentation?.get(0)?.value.isNullOrEmpty()
        ) {
            dateFormatter.currentHourMinute()
        } else {
            dateFormatter.parseTimeOfDay(
                currentTaskItemModel.formResultPresentation!![0].value
            )
        }
    }

    fun saveFormResult(
        currentTaskItemModel: CurrentTaskItemModel,
        currentFormResultInitialModel: FormResultInitialModel
    ): Single<List<Long>> {
        val item: FormResultPresentation
        // Works as a toggle. With no result or an empty first value, a new TEXT result is saved as
        // "true"; otherwise the existing first result is cleared to "". Repeated calls alternate
        // between the two.
        if (hasNoResults(currentTaskItemModel)) {
            item = taskResultsUseCase.createEmptyResult(currentFormResultInitialModel, LocalInputType.TEXT)
            item.value = "true"
        } else {
            item = currentTaskItemModel.formResultPresentation!![0]
            item.value = ""
        }
        return saveSingleTaskResultUseCase.saveFormResult(
            item.value,
            item,
            currentFormResultInitialModel
        )
    }

    fun loadFormResultModel(
        currentTaskItemModel: CurrentTaskItemModel,
        isRepeatable: Boolean
    ): Single<FormResultInitialModel> {
        // The nested form id is the first form value parsed with toLong(), which throws
        // NumberFormatException on non-numeric text. The query looks one depth below the current
        // form.
        return currentTaskDataSource.getNestedFormIds(
            formResultInitialModel.taskId,
            currentTaskItemModel.formValuesPresentation?.get(0)?.value?.toLong() ?: 0L,
            formResultInitialModel.formDepth + 1
        )
            .subscribeOn(schedulers.io())
            .map { result ->
                var customId = 0L
                // Examples: repeatable with existing ids [1, 2, 4] gives 5, and an empty list
                // gives 1. Not repeatable with no results and a parent customId of 0 gives 0. Not
                // repeatable with an existing result reuses that result's customId.
                if (isRepeatable || currentTaskItemModel.formResultPresentation.isNullOrEmpty()) {
                    if (!isRepeatable && formResultInitialModel.customId == 0L) {
                        customId = 0L
                    } else {
                        // Continue numbering after the highest existing custom id
                        result.maxOrNull()?.let {
                            customId = it + 1L
                        } ?: run {
                            customId = 1L
                        }
                    }
                } else {
                    customId = currentTaskItemModel.formResultPresentation!![0].customId
                }
                // The child model is one depth deeper, uses the current customId as its parent id,
                // and is editable only when repeatable.
                FormResultInitialModel(
                    formResultInitialModel.taskId,
                    currentTaskItemModel.formValuesPresentation!![0].value.toLong(),
                    formResultInitialModel.cancelReportFormId,
                    -1L,
                    formResultInitialModel.formDepth + 1,
                    customId,
                    formResultInitialModel.customId,
                    subFormStack = createSubFormList(
                        customId,
                        formResultInitialModel.customId,
                        currentTaskItemModel,
                        false
                    ),
                    isEditable = isRepeatable,
                    parentName = currentTaskItemModel.name,
                    isReadyToSubmit = false,
                    status = taskStatus,
                    fieldPropertyIds = getPropertyIds(currentTaskItemModel.reportFormProperties),
                )
            }
    }

    fun observeTaskClosed(): Single<Boolean> {
        // Returns currentTaskDataSource.isSyncing(), subscribed on the io scheduler.
        return currentTaskDataSource.isSyncing().subscribeOn(schedulers.io())
    }


    /**
     * Set by setPickedModel and read by saveResultValue to find the field being answered.
     */
    private lateinit var lastPickedModel: CurrentTaskItemModel

    /**
     * Checks only the first result; a null list, an empty list or an empty first value all count
     * as no result.
     */
    private fun hasNoResults(currentTaskItemModel: CurrentTaskItemModel): Boolean {
        return currentTaskItemModel.formResultPresentation.isNullOrEmpty() ||
                currentTaskItemModel.formResultPresentation!![0].value.isEmpty()
    }

    /** The task being worked on, as the form holds it (no database read: the caller is on the UI thread). */
    fun getCurrentTask(): FormResultInitialModel = formResultInitialModel

    /**
     * Must be called before any save…Result call so the saved value goes to the field the user
     * picked.
     */
    fun setPickedModel(currentTaskItemModel: CurrentTaskItemModel) {
        this.lastPickedModel = currentTaskItemModel
    }
}

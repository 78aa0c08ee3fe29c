package app.task2

import app.core.TimeTracker
import app.date.DateFormatter
import app.db.entity.LocalInputType
import app.form.model.CurrentTaskItemModel
import app.form.model.FormResultInitialModel
import app.form.model.FormResultPresentation
import app.form.model.TaskStatus
import app.injection2.TaskUploader
import app.repository2.RecordingDataSource
import app.repository2.UpdateTaskRepository
import report.model.ReportResponse2
import app.schedule.SchedulerProvider
import app.tasks.FileManager
import app.tasks.SyncController
import app.tasks.TaskDataSource
import app.tasks.TaskListApi
import app.tasks.TaskLocalDataSource
import app.tasks.UserDataSource
import app.tasks.result.TaskResultUseCase
import app.tasks3.TaskListUseCase
import app.taskform.TaskFormController
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import mapper.TaskFormResultUiMapper

/**
 * Most dependencies are passed on to TaskFormController, and those marked private val are also
 * kept here for the cancel logic.
 */
class CancelTaskInteractor  constructor(
    private val resultModelMapper: TaskFormResultUiMapper,
    private val updateTaskRepository: UpdateTaskRepository,
    private val schedulers: SchedulerProvider,
    taskResultsUseCase: TaskResultUseCase,
    private val removeOldTaskUserCase: TaskListUseCase,
    private val updateTaskUseCase: TaskUploader,
    private val taskDataSource: TaskLocalDataSource,
    private val currentTaskDataSource: TaskDataSource,
    private val currentTaskCounter: TimeTracker,
    imagesDataSource: FileManager,
    private val dateFormatter: DateFormatter,
    createTaskRemoteDataSource: TaskListApi,
    networkDataSource: SyncController,
    timeSheetRepository: RecordingDataSource,
    private val usersDataSource: UserDataSource
) : TaskFormController(schedulers,
    taskResultsUseCase,
    currentTaskDataSource,
    currentTaskCounter,
    imagesDataSource,
    dateFormatter,
    createTaskRemoteDataSource,
    networkDataSource,
    taskDataSource,
    updateTaskUseCase,
    timeSheetRepository,
    usersDataSource
) {

    private var startTime: Long = 0 // Time in ms at which the task timer was last resumed

    /**
     * Only the first element is used, and it is changed in place; an empty list gives null. Its
     * tag ids plus its own taskId are looked up, so tagIds [5, 7] with taskId 42 load tasks 5, 7
     * and 42 into archivedForms. A null taskId throws.
     */
    private fun updateTaskFields(resultList: List<ReportResponse2>): ReportResponse2? {
        var result: ReportResponse2? = null
        if (!resultList.isNullOrEmpty()) {
            result = resultList[0]
            val tags = ArrayList<Long>()
            if (null != result.tagIds && result.tagIds!!.isNotEmpty()) {
                tags.addAll(result.tagIds!!)
            }
            tags.add(result.taskId!!)
            result.archivedForms = taskDataSource.getTasksByIds(tags)
            result.fieldOptions = taskDataSource.getTaskTypes()
            result.attachmentUrl =
                dateFormatter.currentServerDateTimeWithMls()
        }
        return result
    }

    // Tasks with photo, signature or audio inputs have to wait for their files after cancelling
    private fun calculateCancelStatus(taskId: Long): TaskStatus {
        // Every log is scanned. A single photo, signature or audio log is enough, and a task with
        // no logs stays CANCELLED.
        var status = TaskStatus.CANCELLED
        val logs = currentTaskDataSource.getTaskLogs(taskId)

        for (log in logs) {
            if (log.type == LocalInputType.PHOTO
                || log.type == LocalInputType.SIGNATURE
                || log.type == LocalInputType.AUDIO
            ) {
                status = TaskStatus.CANCELLED_WAIT_FILES
            }
        }
        return status
    }

    private fun processCancelClick(): Single<Long> {

        return if (taskStatus == TaskStatus.TODO) {
            taskDataSource.observeTaskUploads(formResultInitialModel.taskId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.io())
                .map { results ->
                    if (!results.isNullOrEmpty()) {
                        val metadata = calculateCancelStatus(formResultInitialModel.taskId)
                        results[0].metadata = metadata
                    }
                    results
                }
                .flatMap { list ->
                    val res = updateTaskFields(list)
                    if (null != res) {
                        // res.attachmentUrl was just set to the current server time, so the saved
                        // progress and the new start date share one timestamp. The completable
                        // becomes 1L only so the next flatMap gets a value, which it ignores.
                        currentTaskDataSource.saveTaskProgress(formResultInitialModel.taskId, res)
                        taskDataSource.updateTaskStartDate(formResultInitialModel.taskId, res.attachmentUrl!!)
                            .toSingleDefault(1L)
                    } else {
                        // With no upload record nothing is saved, but the chain still goes on to
                        // cancelTask.
                        Single.just(1L)
                    }
                }
                .flatMap {
                    cancelTask(0)
                }
        } else {
            cancelTask(calculateNewDuration())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.io())
        }
    }

    // Current task duration in ms: time since the timer was last resumed plus the time accumulated before
    private fun calculateNewDuration(): Long {
        // For example, startTime 1,000,000, now 1,060,000 and elapsedTime 300,000 give 360,000 ms.
        // startTime is set only in loadLocalFormItems.
        return (System.currentTimeMillis() - startTime) + elapsedTime
    }

    private fun cancelTask(newDuration: Long): Single<Long> {
        // fromCallable defers the log read until subscription, so it runs on the subscribing
        // scheduler.
        return Single.fromCallable { calculateCancelStatus(formResultInitialModel.taskId) }
            .flatMap { status ->
                updateTaskStatus(status.name, newDuration)
            }
    }

    private fun updateTaskStatus(status: String, newDuration: Long): Single<Long> {
        // zip runs both writes and fails if either fails. It returns the Long from the
        // current-task update and discards the inserted status value.
        return Single.zip(
            currentTaskDataSource.updateTaskStatus(
                formResultInitialModel.taskId,
                status,
                newDuration
            ),
            taskDataSource.insertTaskStatus(formResultInitialModel.taskId, status),
            BiFunction { t1, _ -> t1 })
    }

    /**
     * Does the same as cancelTask for an explicit taskId, so it does not read
     * formResultInitialModel.
     */
    private fun cancelTaskById(newDuration: Long, taskId: Long): Single<Long> {
        return Single.fromCallable { calculateCancelStatus(taskId) }
            .flatMap { status ->
                updateTaskStatusById(status.name, newDuration, taskId)
            }
    }

    private fun updateTaskStatusById(status: String, newDuration: Long, taskId: Long): Single<Long> {
        return Single.zip(
            currentTaskDataSource.updateTaskStatus(taskId, status, newDuration),
            taskDataSource.insertTaskStatus(taskId, status),
            BiFunction { t1, _ -> t1 })
    }

    private fun loadFormItems(
        taskId: Long,
        currentTaskStatus: TaskStatus,
        insideFormId: Long
    ): Flowable<List<CurrentTaskItemModel>>  {
        return if (currentTaskStatus == TaskStatus.TODO) {
            Flowable.combineLatest(
                currentTaskDataSource.observeReportForm(insideFormId),
                taskDataSource.observeTaskForms(insideFormId, taskId),
                BiFunction { results, currentTaskItemsList ->
                    for (taskItem in currentTaskItemsList) {
                        // combineLatest re-runs this on every emission from either source and the
                        // items are mutated in place, so the field is cleared first to keep
                        // results from piling up. Results with field ids 3, 3 and 5 give an item
                        // with formFieldId 3 a list of two, and an item with no match stays null.
                        taskItem.reportBelmeLiaPresentation = null
                        for (value in results) {
                            if (value.reportFormFieldId == taskItem.formFieldId) {
                                val entity = mutableListOf<FormResultPresentation>()
                                if (taskItem.reportBelmeLiaPresentation != null) {
                                    entity.addAll(taskItem.reportBelmeLiaPresentation!!)
                                }
                                entity.add(value)
                                taskItem.reportBelmeLiaPresentation = entity.toList()
                            }
                        }
                    }
                    currentTaskItemsList
                })
        } else {
            loadLocalFormItems(taskId, insideFormId)
        }
    }

    private fun loadLocalFormItems(taskId: Long, insideFormId: Long) : Flowable<List<CurrentTaskItemModel>> {
        return Flowable.combineLatest(
            currentTaskDataSource.observeTaskById(taskId),
            currentTaskDataSource.observeInsideForms(insideFormId, taskId),
            BiFunction { currentLocalTask, currentTaskItemsList ->
                startTime = dateFormatter.parseServerTimeMillis(currentLocalTask.resumedAt)
                setElapsedTime(currentLocalTask.duration)

                currentTaskItemsList
            }
        )
    }

    fun createTaskModel(currentTaskItemModel: CurrentTaskItemModel, isWatch: Boolean): FormResultInitialModel {

        // The held topFieldsIds are copied, so the current model is not changed. The returned
        // model carries that list plus one entry for this item, which is built with an empty list,
        // so each level down holds one entry more than its parent.
        val topFieldsTmp = mutableListOf<FormResultInitialModel>()
        topFieldsTmp.addAll(formResultInitialModel.topFieldsIds)
        topFieldsTmp.add(
            FormResultInitialModel(
                formResultInitialModel.taskId,
                formResultInitialModel.cancelFormId,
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
                getPropertyIds(currentTaskItemModel.reportFormPropertiesPresentation)
            )
        )

        return FormResultInitialModel(
            formResultInitialModel.taskId,
            formResultInitialModel.cancelFormId,
            formResultInitialModel.cancelFormId,
            currentTaskItemModel.formFieldId,
            formResultInitialModel.depth,
            formResultInitialModel.customId,
            formResultInitialModel.parentCustomId,
            topFieldsTmp,
            currentTaskItemModel.isRepeatable,
            currentTaskItemModel.name,
            isWatch,
            taskStatus,
            getPropertyIds(currentTaskItemModel.reportFormPropertiesPresentation)
        )
    }

    fun onCancelClick(): Single<Long> {
        // Results arrive on the io scheduler, so callers that update views must switch threads
        // themselves.
        return processCancelClick()
            .observeOn(schedulers.io())
    }

    fun cancelTaskFromList(taskId: Long): Single<Long> {
        return if (this.taskStatus != TaskStatus.TODO
            && this.taskStatus != TaskStatus.CANCELLED
            && this.taskStatus != TaskStatus.CANCELLED_WAIT_FILES
        ) {
            cancelTaskById(calculateNewDuration(), taskId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.io())
        } else {
            taskDataSource.observeTaskUploads(taskId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.io())
                .map { results ->
                    if (!results.isNullOrEmpty()) {
                        val metadata = calculateCancelStatus(taskId)
                        results[0].metadata = metadata
                    }
                    results
                }
                .flatMap { list ->
                    val res = updateTaskFields(list)
                    if (null != res) {
                        currentTaskDataSource.saveTaskProgress(taskId, res)
                        taskDataSource.updateTaskStartDate(taskId, res.attachmentUrl!!)
                            .toSingleDefault(1L)
                    } else {
                        Single.just(1L)
                    }
                }
                .flatMap {
                    cancelTaskById(0, taskId)
                }
        }
    }

    override fun loadTaskItems(
        taskId: Long,
        insideFormId: Long,
        cancelFormId: Long,
        initialModel: FormResultInitialModel?
    ): Flowable<List<CurrentTaskItemModel>> {
        // The model is stored for the cancel and createTaskModel paths, and a null initialModel
        // throws. taskStatus at this moment decides which loader runs.
        formResultInitialModel = initialModel!!
        return loadFormItems(taskId, taskStatus, insideFormId)
    }

    override fun isReadyToSubmit(resultVisibleList: ArrayList<CurrentTaskItemModel>): Boolean {
        // Returns false for every list, including an empty one.
        return false
    }
}

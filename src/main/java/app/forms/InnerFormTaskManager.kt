package app.forms

import app.core.TimeTracker
import app.date.DateFormatter
import app.db.entity.CurrentLocalTask
import app.db.entity.LocalInputType
import app.form.model.CurrentTaskItemModel
import app.form.model.FormResultInitialModel
import app.form.model.TaskStatus
import app.schedule.SchedulerProvider
import taskdetail.FieldType
import app.taskform.FormControlState
import app.taskform.TaskFormController
import app.tasks3.TaskListUseCase
import app.tasks.FileManager
import app.tasks.SyncController
import app.tasks.TaskDataSource
import app.tasks.TaskListApi
import app.tasks.TaskLocalDataSource
import app.tasks.UserDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import app.injection2.TaskUploader
import app.repository2.RecordingDataSource
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction
import report.model.ReportResponse
import aldalia.com.aldalia.data.model.entities.remote.ServiceResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponseObject

/**
 * Task form controller for forms nested inside other forms
 */
class InnerFormTaskManager(private val schedulers: SchedulerProvider,
                           private val taskResultsUseCase: TaskResultUseCase,
                           private val updateTaskUseCase: TaskUploader,
                           private val taskDataSource: TaskLocalDataSource,
                           private val currentTaskDataSource: TaskDataSource,
                           private val removeOldTaskUserCase: TaskListUseCase,
                           private val currentTaskCounter: TimeTracker,
                           imagesDataSource: FileManager,
                           private val dateFormatter: DateFormatter,
                           createTaskRemoteDataSource: TaskListApi,
                           networkDataSource: SyncController,
                           private val saveSingleTaskResultUseCase: BelmeLiaSaver,
                           timeSheetRepository: RecordingDataSource,
                           usersDataSource: UserDataSource)
    : TaskFormController(schedulers,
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
        usersDataSource) {

    /**
     * Expands an inner-form item into its nested items and pairs each one with a next-level model.
     * The model is fetched for currentModel, not for the nested item. concatMapSingle runs the
     * fetches one after another and keeps the order of the nested items.
     */
    private fun getFormsForInnerForm2(currentModel: CurrentTaskItemModel): Single<List<Pair<CurrentTaskItemModel, FormResultInitialModel?>>> {
        return getFormsForInnerForm(currentModel, currentTaskId)
                .flattenAsObservable { it }
                .concatMapSingle { newModel ->
                    fetchNextTaskModel(currentModel, true)
                            .map { Pair<CurrentTaskItemModel, FormResultInitialModel?>(newModel, it) }
                }
                .toList()
    }

    private fun getFormsForInnerForm(item: CurrentTaskItemModel, taskId: Long): Single<List<CurrentTaskItemModel>> {
        // The nested form id is the first value of reportFormValuesPresentation; a missing list,
        // element or value falls back to 0L.
        val formId = item.reportFormValuesPresentation?.firstOrNull()?.value?.toLong()
                ?: 0L
        val itemsList = taskDataSource.getTaskBelmeLia(formId, taskId)
        return itemsList
    }

    /**
     * Looks up the custom ids already used for this task, this form and the next depth on the io
     * scheduler, then turns them into a model via mapToNextTaskModel. When
     * reportFormValuesPresentation is non-null, it must have at least one element, because get(0)
     * throws on an empty list.
     */
    private fun fetchNextTaskModel(currentTaskItemModel: CurrentTaskItemModel, isRepeatable: Boolean): Single<FormResultInitialModel> {
        return currentTaskDataSource.getNestedFormIds(formResultInitialModel.taskId,
                currentTaskItemModel.reportFormValuesPresentation?.get(0)?.value?.toLong()
                        ?: 0, formResultInitialModel.depth + 1)
                .subscribeOn(schedulers.io())
                .map {
                    mapToNextTaskModel(isRepeatable, currentTaskItemModel, this, it)
                }
    }

    /**
     * Runs the same nested-id lookup as fetchNextTaskModel but builds the result with
     * buildNewTaskModel. Callers receive the Single on the io scheduler.
     */
    fun loadNextTaskModel(currentTaskItemModel: CurrentTaskItemModel, isRepeatable: Boolean): Single<FormResultInitialModel> {
        return currentTaskDataSource.getNestedFormIds(formResultInitialModel.taskId,
                currentTaskItemModel.reportFormValuesPresentation?.get(0)?.value?.toLong()
                        ?: 0, formResultInitialModel.depth + 1)
                .subscribeOn(schedulers.io())
                .map {
                    buildNewTaskModel(isRepeatable, currentTaskItemModel, this, it)
                }
    }

    /**
     * Builds a next-depth model synchronously, without querying used custom ids. It keeps the
     * current task, form and cancel-form ids, uses custom id 0, and passes true to
     * createSubFormList.
     */
    fun createNewTaskModel(currentTaskItemModel: CurrentTaskItemModel): FormResultInitialModel {
        return FormResultInitialModel(formResultInitialModel.taskId,
                formResultInitialModel.formId,
                formResultInitialModel.cancelFormId,
                -1,
                formResultInitialModel.depth + 1,
                0,
                formResultInitialModel.parentCustomId,
                createSubFormList(0L, formResultInitialModel.customId, currentTaskItemModel, true),
                currentTaskItemModel.isRepeatable,
                currentTaskItemModel.name,
                true,
                taskStatus,
                getPropertyIds(currentTaskItemModel.reportFormPropertiesPresentation))
    }



    /**
     * This override returns false whatever the list holds, so this controller never reports itself
     * ready to submit.
     */
    override fun isReadyToSubmit(resultVisibleList: java.util.ArrayList<CurrentTaskItemModel>): Boolean {
        return false
    }

    private fun buildNewTaskModel(
            isRepeatable: Boolean,
            currentTaskItemModel: CurrentTaskItemModel,
            innerFormTaskManager: InnerFormTaskManager,
            customIdList: List<Long>): FormResultInitialModel {
        // Picks the custom id in this order. A non-repeatable item with a saved result reuses that
        // result's first customId. A non-repeatable item whose parent model has customId 0 gets 0.
        // Everything else, including every repeatable item, takes the largest used id plus one:
        // [1, 4, 2] gives 5, and an empty list gives 1.
        val newCustomId = when {
            !isRepeatable && !currentTaskItemModel.reportBelmeLiaPresentation.isNullOrEmpty() -> {
                // keep the custom id of the already saved result
                currentTaskItemModel.reportBelmeLiaPresentation!![0].customId
            }
            !isRepeatable && innerFormTaskManager.formResultInitialModel.customId == 0L -> {
                // zero if parent form doesn't have custom id as well
                0L
            }
            else -> {
                // next free custom id
                (customIdList.maxOrNull() ?: 0L) + 1
            }
        }
        // The form id comes from the item's first value via !!, so a null or empty
        // reportFormValuesPresentation throws here. The parent custom id is the current model's
        // customId, one level up.
        return FormResultInitialModel(innerFormTaskManager.formResultInitialModel.taskId,
                currentTaskItemModel.reportFormValuesPresentation!![0].value.toLong(),
                innerFormTaskManager.formResultInitialModel.cancelFormId,
                -1,
                innerFormTaskManager.formResultInitialModel.depth + 1,
                newCustomId,
                innerFormTaskManager.formResultInitialModel.customId,
                innerFormTaskManager.createSubFormList(newCustomId,
                        innerFormTaskManager.formResultInitialModel.customId,
                        currentTaskItemModel, false),
                isRepeatable,
                currentTaskItemModel.name,
                false,
                innerFormTaskManager.taskStatus,
                innerFormTaskManager.getPropertyIds(currentTaskItemModel.reportFormPropertiesPresentation))
    }

    /**
     * Uses the same custom-id rules as buildNewTaskModel. It reads this instance's
     * formResultInitialModel, taskStatus and helpers directly instead of those of the passed
     * manager.
     */
    private fun mapToNextTaskModel(
            isRepeatable: Boolean,
            currentTaskItemModel: CurrentTaskItemModel,
            innerFormTaskManager: InnerFormTaskManager,
            customIdList: List<Long>): FormResultInitialModel {
        val newCustomId = when {
            !isRepeatable && !currentTaskItemModel.reportBelmeLiaPresentation.isNullOrEmpty() -> {
                // keep the custom id of the already saved result
                currentTaskItemModel.reportBelmeLiaPresentation!![0].customId
            }
            !isRepeatable && innerFormTaskManager.formResultInitialModel.customId == 0L -> {
                // zero if parent form doesn't have custom id as well
                0L
            }
            else -> {
                // next free custom id
                (customIdList.maxOrNull() ?: 0L) + 1
            }
        }
        return FormResultInitialModel(formResultInitialModel.taskId,
                currentTaskItemModel.reportFormValuesPresentation!![0].value.toLong(),
                formResultInitialModel.cancelFormId,
                -1,
                formResultInitialModel.depth + 1,
                newCustomId,
                formResultInitialModel.customId,
                createSubFormList(newCustomId,
                        formResultInitialModel.customId,
                        currentTaskItemModel, false),
                isRepeatable,
                currentTaskItemModel.name,
                false,
                taskStatus,
                getPropertyIds(currentTaskItemModel.reportFormPropertiesPresentation))
    }

    /**
     * True only for FREE_TEXT or NUMBER fields that have a connection whose formFieldId equals the
     * field's own formFieldId. Null connections and other field types give false.
     */
    private fun hasAnswerOption(itemModel: CurrentTaskItemModel): Boolean {
        if (itemModel.taskElementType == FieldType.FREE_TEXT ||  itemModel.taskElementType == FieldType.NUMBER) {
            if (itemModel.connections?.map { it.formFieldId }?.contains(itemModel.formFieldId) == true) {
                return true
            }
        }

        return false
    }

    override fun loadTaskItems(taskId: Long,
                               insideFormId: Long,
                               cancelFormId: Long,
                               initialModel: FormResultInitialModel?): Flowable<out List<CurrentTaskItemModel>> {
        return when {
            (initialModel == null && taskStatus == TaskStatus.TODO) || taskStatus == TaskStatus.CANCELLED || taskStatus == TaskStatus.CANCELLED_WAIT_FILES -> {
                // Each emission rebuilds the root model at depth 0 with custom ids 0, as a side
                // effect inside map, before the items are passed on.
                taskDataSource.observeTaskForms(insideFormId, taskId)
                        .map { currentTaskItemsList ->
                            formResultInitialModel = FormResultInitialModel(
                                    taskId,
                                    insideFormId,
                                    cancelFormId,
                                    0,
                                    0,
                                    0,
                                    0,
                                    ArrayList(),
                                    false,
                                    null,
                                    true,
                                    taskStatus,
                                    ArrayList())
                            currentTaskItemsList
                        }
            }
            initialModel == null -> {
                observeTaskItems(taskId, insideFormId)
            }
            else -> {
                formResultInitialModel = initialModel
                fetchTaskItems(taskStatus, insideFormId, taskId)
            }
        }
    }

    private fun fetchTaskItems(currentTaskStatus: TaskStatus,
                               insideFormId: Long,
                               taskId: Long): Flowable<out List<CurrentTaskItemModel>> {
        return if (currentTaskStatus == TaskStatus.TODO) {
            taskDataSource.observeTaskForms(insideFormId, taskId)
        } else {
            currentTaskDataSource.observeInsideForms(insideFormId, taskId)
        }
    }

    private fun observeTaskItems(taskId: Long, insideFormId: Long): Flowable<MutableList<CurrentTaskItemModel>> {
        // combineLatest emits only after both the status stream and the items stream have emitted,
        // then again on every change of either. Each emission updates elapsedTime and rebuilds the
        // root model using the stored task's cancelFormId.
        return Flowable.combineLatest(
                currentTaskDataSource.observeTaskStatus(taskId),
                currentTaskDataSource.observeInsideForms(insideFormId, taskId),
                BiFunction { currentLocalTask: CurrentLocalTask, currentTaskItemsList: MutableList<CurrentTaskItemModel> ->
                    elapsedTime = currentLocalTask.duration
                    formResultInitialModel = FormResultInitialModel(
                            taskId,
                            insideFormId,
                            currentLocalTask.cancelFormId,
                            0,
                            0,
                            0,
                            0,
                            ArrayList(),
                            false,
                            null,
                            true,
                            taskStatus,
                            ArrayList())
                    currentTaskItemsList
                })
    }

    private fun createTaskOnServer(): Single<Long> {
        // Returns the completion value stored locally for the task held in formResultInitialModel.
        return taskDataSource.getTaskCompletion(formResultInitialModel.taskId)
    }

    private fun createTaskRecord(resultList: List<ReportResponse>): Single<Long> {
        // Only the first response is used. An empty list throws here, and any null among the
        // fields read with !! throws a NullPointerException.
        val taskUploadList = resultList[0]
        return currentTaskDataSource.createTask(
                userId = taskUploadList.userId!!,
                duration = taskUploadList.duration!!,
                tagIds = taskUploadList.tagIds!!,
                name = taskUploadList.reportName!!,
                createDate = dateFormatter.currentServerDateTimeWithMls(),
                contactEmail = taskUploadList.contactEmail!!,
                projectId = taskUploadList.reportId!!)
    }

    /**
     * Creates the task record from the stored task and reloads its completion
     */
    private fun createInitialTask(): Single<Long> {
        // Loads the task's uploads on the io scheduler and creates the task record from them. The
        // id from createTaskRecord is dropped, and the result is the completion value read
        // afterwards.
        return taskDataSource.observeTaskUploads(formResultInitialModel.taskId)
                .subscribeOn(schedulers.io())
                .flatMap { createTaskRecord(it) }
                .flatMap {
                    createTaskOnServer()
                }
    }

    /**
     * baseTaskModel must be non-null. Its data is expanded into item/model pairs, and only pairs
     * whose item passes hasAnswerOption are saved, one after another. The given id is emitted
     * unchanged once every save has finished.
     */
    private fun ensureCurrentTaskId(id: Long, baseTaskModel: FormControlState?): Single<Long> {
        val formsList = buildFormsFromData(baseTaskModel!!.data)
        return formsList
                .toObservable()
                .flatMapIterable { it }
                .filter { hasAnswerOption(it.first) }
                .concatMapSingle { saveInnerFormTask(it.first, it.second) }
                .toList()
                .map { id }
    }

    /**
     * When a progress record exists, it saves the progress and then updates the task end date.
     * attachmentUrl was just set by prepareTaskForProgress, so the !! holds. An empty list skips
     * both writes. Either way the Single emits 1L.
     */
    private fun markTaskInProgress(it: List<ReportResponse>): SingleSource<Long> {
        val progressData = prepareTaskForProgress(it)
        return if (progressData != null) {
            currentTaskDataSource.saveTaskProgress(formResultInitialModel.taskId, progressData)
            taskDataSource.updateTaskEndDate(formResultInitialModel.taskId, progressData.attachmentUrl!!)
                    .toSingleDefault(1L)
        } else {
            Single.just(1L)
        }
    }

    /**
     * Fills the first response in place and returns it, or returns null for an empty list.
     */
    private fun prepareTaskForProgress(resultList: List<ReportResponse>): ReportResponse? {
        return if (resultList.isNotEmpty()) {
            val reportResponse = resultList[0]

            // The ids looked up are the tag ids followed by the task's own id: tagIds [3, 7] with
            // taskId 12 gives [3, 7, 12]. A null taskId throws.
            val tags = arrayListOf<Long>()
            if (reportResponse.tagIds != null && reportResponse.tagIds!!.isNotEmpty()) {
                tags.addAll(reportResponse.tagIds!!)
            }
            tags.add(reportResponse.taskId!!)

            reportResponse.archivedForms = taskDataSource.getTasksByIds(tags)
            reportResponse.fieldOptions = taskDataSource.getTaskTypes()
            // attachmentUrl holds the current server time, which markTaskInProgress later writes
            // as the task end date.
            reportResponse.attachmentUrl = dateFormatter.currentServerDateTimeWithMls()

            reportResponse.metadata = TaskStatus.IN_PROGRESS

            reportResponse
        } else {
            null
        }
    }

    /**
     * The value of the connection that points at the field itself is written into a new text
     * result. The same value is also passed as the first argument to saveFormResult.
     */
    private fun saveInnerFormTask(itemModel: CurrentTaskItemModel, innerFormInitialModel: FormResultInitialModel?): Single<List<Long>> {
        // value of the connection bound to this field
        val formId = itemModel.connections?.firstOrNull { it.formFieldId == itemModel.formFieldId }?.value ?: ""
        // A next-level model from buildFormsFromData leads to a nested form built from it. Without
        // one, the form is built from the current item.
        val innerTaskItem = if (innerFormInitialModel != null) {
            createNestedForm(itemModel, false, innerFormInitialModel)
        } else {
            createFormFromCurrent(itemModel, false)
        }
        val belmeLia = taskResultsUseCase.createEmptyResult(innerTaskItem, LocalInputType.TEXT)
        belmeLia.value = formId
        val singleSave = saveSingleTaskResultUseCase.saveFormResult(formId, belmeLia, innerTaskItem)
        return singleSave
    }

    /**
     * Inner-form items expand into their nested items paired with next-level models, and all other
     * items are paired with null. concatMapSingle keeps the input order before the lists are
     * flattened into one.
     */
    private fun buildFormsFromData(data: List<CurrentTaskItemModel>): Single<List<Pair<CurrentTaskItemModel, FormResultInitialModel?>>> {
        return Observable.fromIterable(data)
                .concatMapSingle {
                    if (isInnerForm(it)) {
                        getFormsForInnerForm2(it)
                    } else {
                        Single.just(listOf(Pair<CurrentTaskItemModel, FormResultInitialModel?>(it, null)))
                    }
                }
                .flatMapIterable { it }
                .toList()
    }

    /**
     * An item counts as an inner form when its type is INNER_FORM, INNER_FORM_FILLED or
     * INNER_REPEATABLE_FORM.
     */
    private fun isInnerForm(item: CurrentTaskItemModel): Boolean {
        return item.taskElementType == FieldType.INNER_FORM
                || item.taskElementType == FieldType.INNER_FORM_FILLED
                || item.taskElementType == FieldType.INNER_REPEATABLE_FORM
    }

    /**
     * After the local play/pause step, work moves to the io scheduler. The details for
     * currentTaskId are loaded there and uploaded, and the server response is emitted.
     */
    fun processPlayOrPauseClick2(baseTaskModel: FormControlState?): Observable<ServiceResponse<UpdateTasksResponseObject>> {
        return processPlayOrPauseClick(baseTaskModel)
                .observeOn(schedulers.io())
                .flatMapObservable {
                    currentTaskDataSource.getTaskDetails(currentTaskId).toObservable()
                }.flatMap {
                    updateTaskUseCase.uploadTask(it).toObservable()
                }
    }

    private fun processPlayOrPauseClick(baseTaskModel: FormControlState?): Single<Long> {
        return if (taskStatus == TaskStatus.TODO) {
            taskDataSource.observeTaskUploads(formResultInitialModel.taskId)
                    .subscribeOn(schedulers.io())
                    .flatMap { markTaskInProgress(it) }
                    .flatMap {
                        ensureCurrentTaskId(it, baseTaskModel)
                    }

        } else {
            createInitialTask()
        }
    }
}

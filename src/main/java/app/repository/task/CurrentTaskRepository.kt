package app.repository.task

import app.cache.BreadCrumbsInnerFormCache
import app.cache.TasksLocalCache
import app.dao.LocalTaskStore
import app.dao.TaskRepository
import app.db.entity.CurrentLocalTask
import app.db.entity.CurrentReportFormFieldPropertyConnection
import app.db.entity.LocalEpic
import app.db.entity.LocalInputType
import app.db.entity.LocalProperty
import app.db.entity.LocalReportForm
import app.db.entity.LocalReportFormField
import app.db.entity.LocalTaskResult
import app.form.model.CurrentReportFormResultModel
import app.form.model.CurrentTaskItemModel
import app.form.model.FormPropertyConnection
import app.form.model.FormResultInitialModel
import app.form.model.FormResultPresentation
import app.form.model.NamedEntity
import app.form.model.ReportFormPresentation
import app.form.model.ReportFormValue
import app.form.model.TaskModel
import app.form.model.SyncAction
import app.form.model.TaskStatus
import app.media.FileManager
import app.model.TaskRequirement
import app.prefs.AppPreferences
import app.report.form.ReportFormField
import app.report.form.ReportTemplate
import app.tasks.TaskDataSource
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import mapper.RemoteToDomainMapper
import mapper.TaskEntityToUiMapper
import mapper.TaskFormResultUiMapper
import mapper.UpdateTasksModelMapper
import report.model.ReportForm
import report.model.ReportResponse2
import java.util.Locale
import aldalia.com.aldalia.data.model.entities.remote.SyncRemoteResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponse

/**
 * The task being worked on: its row, forms and results in the current_* tables, its ids and name
 * in the preferences, and its inner-form breadcrumbs in the cache.
 */
class CurrentTaskRepository(
    private val prefs: AppPreferences,
    private val reportFormToModelMapper: TaskFormResultUiMapper,
    private val baseMapperDelegate: RemoteToDomainMapper,
    private val updateTasksModelMapper: UpdateTasksModelMapper,
    private val currentTaskToModelMapper: TaskEntityToUiMapper,
    private val currentTaskDao: TaskRepository,
    private val tasksDao: LocalTaskStore,
    private val breadCrumbsInnerFormCache: BreadCrumbsInnerFormCache,
    private val tasksLocalCache: TasksLocalCache,
    private val fileManager: FileManager
) : TaskDataSource {

    //Task List
    override fun isTaskCompleted(taskId: Long?): Boolean {
        val task = taskId?.let { currentTaskDao.getTaskById(it) } ?: return false
        return TaskStatus.isCompleted(task.status)
    }

    /**
     * Only tasks the server still has are written: their returned results (which now carry the
     * server ids) replace the stored ones. The dates and status are taken over only where the
     * server's status wins as in a sync (TaskStatus.resolveSyncAction); otherwise the stored ones
     * stay, and the task is marked synced (only for an automatic sync) when the server holds its
     * status or sent none (NONE).
     */
    override fun updateTasks(updateTaskList: List<UpdateTasksResponse>, isAuto: Boolean) {
        updateTaskList.map { updateTasksModelMapper.transform(it) }
            .filter { it.isExist }
            .forEach { model ->
                val taskId = model.pk.toLong()
                currentTaskDao.insertFormValues(model.taskBelmeLia)
                val task = currentTaskDao.getTaskById(taskId) ?: return@forEach
                val serverWins = model.status != TaskStatus.NONE && TaskStatus.resolveSyncAction(task.status, model.status) == SyncAction.UPDATE_LOCAL
                if (serverWins) currentTaskDao.updateTaskSchedule(taskId, model.endAt, model.startAt, model.status.name, isAuto)
                else currentTaskDao.updateTaskSchedule(taskId, task.endAt, task.startAt, task.status.name, isAuto && model.status in listOf(TaskStatus.NONE, task.status))
            }
    }

    /**
     * The whole downloaded graph goes to the current-task tables in one call, then the form
     * results.
     */
    override fun saveSyncResponse(syncResponse: SyncRemoteResponse, isAuto: Boolean) {
        currentTaskDao.saveTaskGraph(
            // a stored task is replaced only when the server's status has to win (TaskStatus.resolveSyncAction)
            tasks = syncResponse.tasks?.map { baseMapperDelegate.toTask(it, isAuto) }
                ?.filter { task -> currentTaskDao.getTaskById(task.taskId)
                    ?.let { TaskStatus.resolveSyncAction(it.status, task.status) == SyncAction.UPDATE_LOCAL } ?: true }
                ?: emptyList(),
            forms = syncResponse.reportForm?.map { baseMapperDelegate.toReportForm(it) } ?: emptyList(),
            groups = syncResponse.reportFormGroup?.map { baseMapperDelegate.toReportFormGroup(it) } ?: emptyList(),
            fields = syncResponse.reportFormField?.map { baseMapperDelegate.toReportFormField(it) } ?: emptyList(),
            fieldsConnection = syncResponse.reportFormFieldPropertyConnection
                ?.map { baseMapperDelegate.toReportFormFieldPropertyConnection(it) } ?: emptyList(),
            values = syncResponse.reportFormValue?.map { baseMapperDelegate.toReportFormValue(it) } ?: emptyList(),
            properties = syncResponse.properties?.map { baseMapperDelegate.toProperty(it) } ?: emptyList()
        )
        syncResponse.belmeLia?.let { results ->
            currentTaskDao.insertFormValues(results.map { baseMapperDelegate.toFormResult(it) })
        }
    }

    override fun updateTaskStatus(taskId: Long, status: String?, duration: Long): Single<Long> {
        return Single.fromCallable {
            if (status == null) {
                currentTaskDao.updateTaskDuration(taskId, duration, false).toLong()
            } else {
                currentTaskDao.updateTaskStatusAndDuration(taskId, status, duration, false).toLong()
            }
        }
    }

    /** The planned dates a planned-time push moves (these three and the task table's match them). */
    override fun setTaskStartDate(taskId: Long, startAt: String): Completable =
        Completable.fromAction { currentTaskDao.updateTaskStartedAt(taskId, startAt) }

    override fun setTaskEndDate(taskId: Long, endAt: String): Completable =
        Completable.fromAction { currentTaskDao.updateTaskPlannedEnd(taskId, endAt) }

    override fun setTaskDates(taskId: Long, startAt: String, endAt: String): Completable =
        Completable.fromAction { currentTaskDao.updateTaskPlannedDates(taskId, startAt, endAt) }

    override fun setTaskStatus(taskId: Long, status: String): Completable =
        Completable.fromAction { currentTaskDao.updateCurrentTaskStatus(taskId, status) }

    override fun getLastTaskId(): Long = prefs.currentTaskId

    /** The inner-form breadcrumbs of the current task. */
    override fun getAllTasks(): List<FormResultInitialModel> = breadCrumbsInnerFormCache.forms.toList()

    /**
     * Removes the task's stored results; the task row stays until deleteTask.
     */
    override fun removeTask(task: Long?) {
        task ?: return
        val results = currentTaskDao.getTaskFormValues(task)?.filterNotNull() ?: return
        currentTaskDao.deleteFormValues(results.map { it.resultId })
    }

    override fun getCurrentTask(): CurrentLocalTask? = currentTaskDao.getTaskById(prefs.currentTaskId)

    /**
     * Copies the task from the task list into the current-task tables, with its forms and the
     * properties the report carries. The report's metadata is the new status and attachmentUrl
     * its date: the end date for a finished status, the start and resume date otherwise. A task
     * put in progress becomes the current one.
     */
    override fun saveTaskProgress(taskId: Long, report: ReportResponse2) {
        val task = tasksDao.getTaskById(taskId) ?: return
        val status = report.metadata ?: task.status
        val date = report.attachmentUrl
        val isFinished = TaskStatus.isFinished(status)
        val startAt = if (date != null && !isFinished) date else task.startAt
        val endAt = if (date != null && isFinished) date else task.endAt
        val currentTask = CurrentLocalTask(
            task.taskId, task.epicId, task.name, status, task.cancelFormId, task.creatorUserId,
            task.plannedStartAtDate, task.plannedStartAtDateEmpty, task.createdAt, task.updatedAt,
            task.isActive, task.locationId, task.mainTaskId ?: -1, task.description, task.linkedTaskId ?: -1,
            task.plannedStartAtTimeEmpty, task.plannedEndAtDate, task.assigneeUserId, task.reportMainFormId,
            task.reportFormIds.filterNotNull(), startAt, startAt, endAt, task.duration, false,
            task.isAllDay, task.type
        )
        if (status == TaskStatus.IN_PROGRESS) { // a started task becomes the current one
            makeCurrent(task.taskId, task.reportMainFormId, task.reportFormIds.filterNotNull(), task.name, task.createdAt, task.epicId)
        }
        val forms = (report.forms ?: emptyList()) + (report.archivedForms ?: emptyList())
        val pages = forms.flatMap { form -> form.pages?.map { form to it } ?: emptyList() }
        val fields = pages.flatMap { it.second.fields ?: emptyList() }
        currentTaskDao.saveTaskGraph(
            tasks = listOf(currentTask),
            forms = forms.map { toLocalForm(it) },
            groups = pages.map { (form, page) ->
                LocalReportForm(page.pageId!!, page.sectionId ?: form.formId!!, page.title ?: "",
                    form.subtitle ?: "", form.status ?: "", page.mandatory ?: true)
            },
            fields = fields.map { field ->
                LocalReportFormField(field.fieldId!!, field.label ?: "", field.hint, field.defaultValue,
                    field.type!!, field.parentId ?: 0, field.sortOrder ?: 0, field.selectedIds,
                    field.description ?: "", field.title ?: "", field.required ?: true)
            },
            fieldsConnection = fields.flatMap { it.sections ?: emptyList() },
            values = fields.flatMap { it.options ?: emptyList() },
            properties = report.fieldOptions?.map {
                LocalProperty(it.id, it.name, it.description, it.createdAt, it.updatedAt, it.isActive)
            } ?: emptyList()
        )
    }

    override fun observeTaskById(taskId: Long): Flowable<CurrentLocalTask> = currentTaskDao.observeTaskById(taskId)

    /** Emits again only when the stored status changes. */
    override fun observeTaskStatus(taskId: Long): Flowable<CurrentLocalTask> =
        currentTaskDao.observeTaskById(taskId).distinctUntilChanged { task -> task.status }

    /** The tasks still to be sent (sync_status off), which the task upload observes: an upload's answer marks them synced, and no change means no new upload. */
    override fun observeAllTasks(): Flowable<List<CurrentLocalTask>> = currentTaskDao.observeUnsyncedCurrentTasks()

    override fun observeTaskDetails(): Flowable<CurrentLocalTask> = currentTaskDao.observeTaskById(prefs.currentTaskId)

    override fun observeTaskList(): Flowable<List<TaskModel>> =
        currentTaskDao.observeAllCurrentTasks().map { currentTaskToModelMapper.transformAll(it) }

    override fun observeFirstTask(): Maybe<TaskModel> =
        currentTaskDao.observeAllCurrentTasks().firstElement()
            .filter { it.isNotEmpty() }
            .map { currentTaskToModelMapper.transform(it[0]) }

    override fun assignTask(taskId: Long, assignedUser: String): Completable =
        Completable.fromAction { currentTaskDao.updateTaskAssignee(taskId, assignedUser) }

    /** The id of the task being worked on; callers compare it with a task's id. */
    override fun getLastSyncId(): Single<Long> = Single.fromCallable { prefs.currentTaskId }

    /** The current task's main form id, which callers open as the inside form. */
    override fun getLastSyncTime(): Long = prefs.currentTaskMainFormId

    /**
     * Adds the form to the breadcrumbs. Crumbs at its depth or deeper are dropped first, so going
     * back to an outer form shortens the trail.
     */
    override fun saveTask(model: FormResultInitialModel) {
        val forms = breadCrumbsInnerFormCache.forms
        forms.removeAll { it.depth >= model.depth }
        forms.add(model)
    }

    override fun deleteTask(taskId: Long) {
        currentTaskDao.deleteCurrentTask(taskId)
    }

    /**
     * Makes the task the current one in the preferences and resumes its stored row, if any.
     * Emits the task id.
     */
    override fun createTask(
        taskId: Long, reportMainFormId: Long, nestedIds: List<Long>, currentTaskName: String,
        resumedAt: String, createdAt: String, epicId: Long
    ): Single<Long> {
        return Single.fromCallable {
            makeCurrent(taskId, reportMainFormId, nestedIds, currentTaskName, createdAt, epicId)
            currentTaskDao.resumeTask(taskId, TaskStatus.IN_PROGRESS.name, resumedAt, false)
            taskId
        }
    }

    /** The current task's values in the preferences, which resetCurrentTask puts back to "none". */
    private fun makeCurrent(taskId: Long, reportMainFormId: Long, nestedIds: List<Long>, name: String, createdAt: String, epicId: Long) {
        prefs.currentTaskId = taskId
        prefs.currentTaskMainFormId = reportMainFormId
        prefs.setNestedFormIds(nestedIds)
        prefs.currentTaskName = name
        prefs.currentTaskCreatedAt = createdAt
        prefs.currentEpicId = epicId
    }

    /** The current task's name, as the pause dialogs show it. */
    override fun getSyncStatus(): String = prefs.currentTaskName

    override fun markTaskSynced(taskId: Long, isSync: Boolean): Long =
        currentTaskDao.markTaskSynced(taskId, isSync).toLong()

    override fun saveTaskStatus(taskId: Long, isSync: Boolean, status: String): Long =
        currentTaskDao.updateTaskSyncStatus(taskId, isSync, status).toLong()

    override fun getLastTaskName(): String = prefs.currentTaskName

    override fun deleteTasks(taskIds: MutableList<Long>): Completable =
        Completable.fromAction { currentTaskDao.deleteCurrentTasks(taskIds) }

    /** No task is current any more: the preferences and the breadcrumbs are reset. */
    override fun clearTasks() {
        resetCurrentTask()
        breadCrumbsInnerFormCache.forms.clear()
    }

    /**
     * A task's screen is left: a current task no longer in progress (paused, finished or cancelled) stops being the
     * current one, and a started task stays current. Read off the main thread, where the screens leave.
     */
    override fun resetTasks() {
        Completable.fromAction { if (getCurrentTask()?.status != TaskStatus.IN_PROGRESS) resetCurrentTask() }
            .subscribeOn(Schedulers.io()).subscribe()
    }

    /** The current task's values in the preferences go back to their "none" defaults. */
    private fun resetCurrentTask() {
        prefs.currentTaskId = -1L
        prefs.currentTaskMainFormId = -1L
        prefs.setNestedFormIds(emptyList())
        prefs.currentTaskName = ""
        prefs.currentTaskCreatedAt = ""
        prefs.currentEpicId = -1L
    }

    //Task Details
    override fun getTaskById(taskId: Long): Single<CurrentLocalTask> = currentTaskDao.observeCurrentTask(taskId)

    /**
     * The file results (not text) of tasks finished and waiting for their files, for upload.
     */
    override fun observeTaskForms(): Maybe<List<CurrentReportFormResultModel>> =
        currentTaskDao.observeFormValuesOfTasksInStatus(
            listOf(TaskStatus.COMPLETED_WAIT_FILES.name, TaskStatus.CANCELLED_WAIT_FILES.name),
            LocalInputType.TEXT.name
        ).map { reportFormToModelMapper.transformAll(it) }

    override fun observeTask(taskId: Long): Maybe<List<CurrentLocalTask>> = currentTaskDao.observeTaskRows(taskId)

    /**
     * Every field of the inside form, with all of the task's results for it.
     */
    override fun observeInsideForms(insideFormId: Long, taskId: Long): Flowable<MutableList<CurrentTaskItemModel>> =
        currentTaskDao.observeFormsById(insideFormId)!!.map { forms ->
            forms.orEmpty().filterNotNull().flatMap { mapForm(it, taskId) }.toMutableList()
        }

    override fun observeFormsForTask(taskId: Long): Maybe<List<CurrentReportFormResultModel>> =
        currentTaskDao.observeFormValuesByTask(taskId).map { reportFormToModelMapper.transformAll(it ?: emptyList()) }

    override fun observeTasksByIds(idTask: List<Long>): Maybe<List<CurrentReportFormResultModel>> =
        currentTaskDao.observeFormValuesByTaskIds(idTask).map { reportFormToModelMapper.transformAll(it) }

    override fun observeReportForm(reportFormId: Long): Flowable<List<FormResultPresentation>> =
        currentTaskDao.observeFormValuesByForm(reportFormId).map { toPresentations(it) }

    override fun observeReportFormFields(reportFormFieldId: Long): Flowable<List<FormResultPresentation>> =
        currentTaskDao.observeFormValuesByField(reportFormFieldId).map { toPresentations(it) }

    //Task
    override fun getNestedBelmeLia(
        taskId: Long,
        formId: Long,
        formFieldId: Long,
        depth: Long,
        customId: Long
    ): Single<List<FormResultPresentation>> =
        currentTaskDao.observeFormValuesWithDepth(taskId, formId, formFieldId, depth, customId)
            .map { toPresentations(it) }

    /**
     * Stores the results (a resultId of 0 gets a new id) and emits their ids.
     */
    override fun getFormResultIds(belmeLiaPresentation: List<FormResultPresentation>): Single<List<Long>> =
        Single.fromCallable {
            currentTaskDao.insertFormValues(belmeLiaPresentation.map { toLocalResult(it) })
        }

    override fun deleteTaskFile(filePath: String) {
        fileManager.deleteFile(filePath)
    }

    override fun getPropertiesByIds(propertiesIdsList: List<Long>): Single<List<NamedEntity>> =
        currentTaskDao.observePropertiesByIds(propertiesIdsList)!!.map { properties ->
            properties?.filterNotNull()?.map { toNamedEntity(it) } ?: emptyList()
        }

    override fun getReportFormFields(reportFormFieldId: Long): Single<List<ReportFormPresentation>> =
        currentTaskDao.observeFieldsById(reportFormFieldId).map { fields ->
            fields.map { field ->
                ReportFormPresentation(
                    field.id!!, field.reportFormName ?: "", field.description, field.type!!, field.sort ?: 0,
                    field.reportFormGroupId ?: 0, field.createdAt ?: "", field.updatedAt ?: "",
                    field.active ?: true, toFormValues(field), toPresentations(field.results)
                )
            }
        }

    override fun getBelmeLia(taskId: Long, formId: Long, reportFormFieldId: Long): Single<List<FormResultPresentation>> =
        currentTaskDao.observeFormValuesByTaskAndForm(taskId, formId, reportFormFieldId).map { toPresentations(it) }

    /**
     * With both a status and an end time the task is stopped with them; otherwise only the
     * status, if any, and the duration are written.
     */
    override fun updateTaskTimes(
        taskId: Long,
        duration: Long,
        status: String?,
        endTimeTask: String?
    ): Single<Long> {
        if (status == null || endTimeTask == null) return updateTaskStatus(taskId, status, duration)
        return Single.fromCallable {
            currentTaskDao.pauseTask(taskId, status, duration, endTimeTask, false).toLong()
        }
    }

    override fun updateTaskDuration(taskId: Long, duration: Long): Single<Long> =
        updateTaskStatus(taskId, null, duration)

    override fun getTaskField(fieldId: Long): Single<CurrentReportFormFieldPropertyConnection> =
        currentTaskDao.observeFieldConnection(fieldId)!!.map { it!! }

    /**
     * Deletes the given results, and the file of each one that is not text.
     */
    override fun saveTaskFiles(files: MutableList<CurrentReportFormResultModel>): Completable =
        Completable.fromAction {
            files.filter { it.type != LocalInputType.TEXT }.forEach { result ->
                fileManager.removeFileByType(result.type.name.lowercase(Locale.ROOT), result.value.ifEmpty { result.localPatch })
            }
            currentTaskDao.deleteFormValues(files.map { it.resultId })
        }

    override fun getTaskLogs(taskId: Long): List<LocalTaskResult> = currentTaskDao.getTaskValues(taskId) ?: emptyList()

    override fun getTaskHistory(taskId: Long): List<LocalTaskResult> =
        currentTaskDao.getFormValuesByTask(taskId)?.filterNotNull() ?: emptyList()

    override fun isTaskDurationSaved(duration: Long, pk: Long): Boolean =
        currentTaskDao.getTaskById(pk)?.duration == duration

    /** The custom ids of the task's results at that depth of the form. */
    override fun getNestedFormIds(taskId: Long, formId: Long, depth: Long): Single<List<Long>> =
        currentTaskDao.getFormValuesByDepth(taskId, formId, depth)!!.map { results ->
            results?.filterNotNull()?.map { it.customId } ?: emptyList()
        }

    /**
     * The current task's fields of each form, keyed by form id.
     */
    override fun getFormsByIds(formsIds: List<Long>): Single<HashMap<Long, ArrayList<CurrentTaskItemModel>>> =
        currentTaskDao.getFormsByIds(formsIds.toMutableList<Long?>())!!.map { forms ->
            val result = HashMap<Long, ArrayList<CurrentTaskItemModel>>()
            forms?.filterNotNull()?.forEach { form ->
                result.getOrPut(form.id!!) { ArrayList() }.addAll(mapForm(form, prefs.currentTaskId))
            }
            result
        }

    //Clear storage: the cached task list state only; the current task stays
    override fun clearTaskCache() {
        tasksLocalCache.clear()
    }

    //Sync
    override fun isSyncing(): Single<Boolean> = Single.fromCallable { tasksLocalCache.isSyncPending() == true }

    /** The stored results of the given form fields. */
    override fun getBelmeLiaByIds(idsList: List<Long>): Single<List<FormResultPresentation>> =
        currentTaskDao.observeFormValuesByFields(idsList).map { toPresentations(it) }

    /** Deletes the results with these ids and emits the ids. */
    override fun getResultIdsForPresentation(belmeLiaPresentationIds: List<Long>): Single<List<Long>> =
        Single.fromCallable {
            currentTaskDao.deleteFormValues(belmeLiaPresentationIds)
            belmeLiaPresentationIds
        }

    override fun getFieldValue(fieldId: Long, taskId: Long): Single<String> =
        Single.fromCallable { currentTaskDao.resolveFieldValue(fieldId, taskId) }

    private fun toLocalForm(form: ReportForm) = LocalEpic(
        form.formId!!, form.title ?: "", "", "", "", form.subtitle ?: "", form.status ?: "", form.completed ?: true
    )

    private fun toPresentations(results: List<LocalTaskResult?>?): List<FormResultPresentation> =
        results?.filterNotNull()?.map {
            FormResultPresentation(it.resultId, it.taskId, it.formId, it.formField, it.value, it.depth,
                it.customId, it.parentCustomId, it.type)
        } ?: emptyList()

    /** A file result keeps its path in localPatch as well as in value. */
    private fun toLocalResult(result: FormResultPresentation) = LocalTaskResult(
        result.resultId, result.taskId, result.formId, result.reportFormFieldId, result.value, result.depth,
        result.customId, result.parentCustomId, result.type,
        if (result.type == LocalInputType.TEXT) "" else result.value
    )

    private fun toNamedEntity(property: LocalProperty) = NamedEntity(
        property.id, property.name, property.description, property.createdAt, property.updatedAt, property.isActive
    )

    private fun toFormValues(field: ReportFormField): List<ReportFormValue> =
        field.values?.map {
            ReportFormValue(it.reportId, it.reportFormFieldId, it.value, it.sort, it.createdAt, it.updatedAt, it.isActive)
        } ?: emptyList()

    /**
     * One item per field of the form's groups, carrying the task's results for the field. A field
     * is required when one of its connections has the REQUIRED level.
     */
    private fun mapForm(form: ReportTemplate, taskId: Long): List<CurrentTaskItemModel> {
        val properties = currentTaskDao.getAllProperties()?.filterNotNull() ?: emptyList()
        return form.groups.orEmpty().flatMap { it.fields.orEmpty() }.map { field ->
            val connections = field.connections.orEmpty()
            CurrentTaskItemModel(
                taskElementType = field.type!!.toFieldType(),
                sort = (field.sort ?: 0).toDouble(),
                name = field.reportFormName ?: "",
                description = field.description,
                link = field.label,
                formFieldId = field.id!!,
                reportBelmeLiaPresentation = toPresentations(field.results?.filter { it.taskId == taskId }),
                reportFormValuesPresentation = toFormValues(field),
                reportFormPropertiesPresentation = field.properties.orEmpty()
                    .mapNotNull { id -> properties.find { it.id == id } }.map { toNamedEntity(it) },
                isRequired = connections.any { it.level == TaskRequirement.REQUIRED.level },
                connections = connections.map {
                    FormPropertyConnection(taskId, it.reportFormFieldId,
                        currentTaskDao.resolveFieldValue(it.reportFormFieldId, taskId))
                }
            )
        }
    }
}

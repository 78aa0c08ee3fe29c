/*
 * Declares the main store for local tasks, their forms and field results, timing, status and sync
 * markers. Writes mostly return Completable or Single<Long>, and observe calls return either
 * Flowable streams that can emit many times or Maybe results that can complete empty. Members with
 * plain return types, such as getAllTasks, getLastTaskId and markTaskSynced, answer directly to
 * their caller. Three default members forward to abstract ones under a second name, so an
 * implementer supplies only the target.
 */
package app.tasks

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single

import app.form.model.CurrentReportFormResultModel
import app.form.model.CurrentTaskItemModel
import app.form.model.FormResultInitialModel
import app.form.model.FormResultPresentation
import app.form.model.NamedEntity
import app.form.model.ReportFormPresentation
import app.form.model.TaskModel

import app.db.entity.CurrentLocalTask
import app.db.entity.CurrentReportFormFieldPropertyConnection
import app.db.entity.LocalTaskResult

import report.model.ReportResponse2

import aldalia.com.aldalia.data.model.entities.remote.SyncRemoteResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponse

interface TaskDataSource {
    //Task List
    fun isTaskCompleted(taskId: Long?): Boolean
    /**
     * saveUpdatedTasks forwards here by default with the same list and flag, so overriding this
     * changes both names.
     */
    fun updateTasks(updateTaskList: List<UpdateTasksResponse>, isAuto: Boolean)
    fun saveSyncResponse(syncResponse: SyncRemoteResponse, isAuto: Boolean)
    /** updateTasks under the name UpdateTaskRepository calls it by. */
    fun saveUpdatedTasks(updateTaskList: List<UpdateTasksResponse>, isAuto: Boolean) = updateTasks(updateTaskList, isAuto)
    /**
     * Answers once with a Long, unlike the Completable setters below, which report only
     * completion.
     */
    fun updateTaskStatus(taskId: Long, status: String?, duration: Long): Single<Long>

    fun setTaskStartDate(taskId : Long, startAt: String): Completable
    fun setTaskEndDate(taskId: Long, endAt: String): Completable
    fun setTaskDates(taskId : Long, startAt: String, endAt: String): Completable

    fun setTaskStatus(taskId: Long, status: String): Completable
    fun getLastTaskId(): Long

    fun getAllTasks(): List<FormResultInitialModel>

    /**
     * Takes a nullable id and returns nothing; deleteTask takes a non-null id, and deleteTasks
     * handles a list and reports completion.
     */
    fun removeTask(task: Long?)
    fun getCurrentTask(): CurrentLocalTask?

    fun saveTaskProgress(taskId: Long, report: ReportResponse2)

    /**
     * Shares its element type with observeTaskStatus; both stream a single CurrentLocalTask for an
     * id.
     */
    fun observeTaskById(taskId: Long): Flowable<CurrentLocalTask>

    fun observeTaskStatus(taskId: Long): Flowable<CurrentLocalTask>
    fun observeAllTasks(): Flowable<List<CurrentLocalTask>>
    fun observeTaskDetails(): Flowable<CurrentLocalTask>
    fun observeTaskList(): Flowable<List<TaskModel>>
    /**
     * A Maybe, so subscribers must handle completion with no TaskModel.
     */
    fun observeFirstTask(): Maybe<TaskModel>
    fun assignTask(taskId: Long, assignedUser: String): Completable
    /**
     * The sync id arrives through a Single, while getLastSyncTime returns its value directly.
     */
    fun getLastSyncId(): Single<Long>
    fun getLastSyncTime(): Long
    fun saveTask(model: FormResultInitialModel)
    fun deleteTask(taskId: Long)
    /**
     * Creates one task linked to a main form, a list of nested ids and an epic, and answers with a
     * Long.
     */
    fun createTask(taskId: Long, reportMainFormId: Long, nestedIds:
        List<Long>, currentTaskName: String, resumedAt: String, createdAt: String, epicId: Long) : Single<Long>
    fun getSyncStatus(): String

    fun markTaskSynced(taskId: Long, isSync: Boolean): Long
    /**
     * updateTaskSyncState forwards here by default with the same three arguments, so overriding
     * this changes both.
     */
    fun saveTaskStatus(taskId: Long, isSync: Boolean, status: String): Long
    /** saveTaskStatus under the name UpdateTaskRepository calls it by. */
    fun updateTaskSyncState(taskId: Long, isSync: Boolean, status: String) = saveTaskStatus(taskId, isSync, status)

    fun getLastTaskName(): String

    fun deleteTasks(taskIds: MutableList<Long>) : Completable

    fun clearTasks()

    fun resetTasks()

    //Task Details
    fun getTaskById(taskId: Long): Single<CurrentLocalTask>
    /** The task read again by id, as the upload steps call it. */
    fun getTaskDetails(taskId: Long): Single<CurrentLocalTask> = getTaskById(taskId)
    /**
     * Reads of the task's forms from here down return Maybe or Flowable; getTaskDetails, above,
     * forwards to getTaskById by default.
     */
    fun observeTaskForms() : Maybe<List<CurrentReportFormResultModel>>
    fun observeTask(taskId: Long): Maybe<List<CurrentLocalTask>>
    fun observeInsideForms(insideFormId : Long, taskId : Long): Flowable<MutableList<CurrentTaskItemModel>>
    fun observeFormsForTask(taskId: Long): Maybe<List<CurrentReportFormResultModel>>
    fun observeTasksByIds(idTask: List<Long>): Maybe<List<CurrentReportFormResultModel>>
    fun observeReportForm(reportFormId: Long): Flowable<List<FormResultPresentation>>
    fun observeReportFormFields(reportFormFieldId: Long): Flowable<List<FormResultPresentation>>

    //Task
    fun getNestedBelmeLia(
        taskId: Long,
        formId: Long,
        formFieldId: Long,
        depth: Long,
        customId: Long
    ): Single<List<FormResultPresentation>>

    /**
     * Accepts the list shape that getBelmeLia and getNestedBelmeLia return, so their results can
     * be passed straight in.
     */
    fun getFormResultIds(belmeLiaPresentation: List<FormResultPresentation>): Single<List<Long>>

    fun deleteTaskFile(filePath: String)

    fun getPropertiesByIds(propertiesIdsList: List<Long>) : Single<List<NamedEntity>>

    fun getReportFormFields(reportFormFieldId: Long) : Single<List<ReportFormPresentation>>

    fun getBelmeLia(taskId: Long, formId: Long, reportFormFieldId: Long): Single<List<FormResultPresentation>>

    /**
     * Status and end time are nullable, so a call can change the duration alone.
     */
    fun updateTaskTimes(
        taskId: Long,
        duration: Long,
        status: String?,
        endTimeTask: String?
    ): Single<Long>

    fun updateTaskDuration(taskId: Long, duration: Long) : Single<Long>

    fun getTaskField(fieldId: Long): Single<CurrentReportFormFieldPropertyConnection>
    fun saveTaskFiles(files: MutableList<CurrentReportFormResultModel>): Completable

    fun getTaskLogs(taskId: Long): List<LocalTaskResult>
    fun getTaskHistory(taskId: Long): List<LocalTaskResult>
    fun isTaskDurationSaved(duration: Long, pk: Long): Boolean
    fun getNestedFormIds(taskId: Long, formId: Long, depth: Long): Single<List<Long>>
    /**
     * Answers with a map from Long keys to lists of CurrentTaskItemModel, one list per key.
     */
    fun getFormsByIds(formsIds: List<Long>): Single<HashMap<Long, ArrayList<CurrentTaskItemModel>>>

    //Clear storage
    fun clearTaskCache()

    //Sync
    fun isSyncing(): Single<Boolean>
    fun getBelmeLiaByIds(idsList: List<Long>): Single<List<FormResultPresentation>>
    /**
     * Takes plain ids rather than presentations, unlike getFormResultIds.
     */
    fun getResultIdsForPresentation(belmeLiaPresentationIds: List<Long>): Single<List<Long>>
    fun getFieldValue(fieldId: Long, taskId: Long): Single<String>
}

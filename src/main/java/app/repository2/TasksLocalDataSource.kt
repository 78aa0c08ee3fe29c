/*
 * Declares the local persistence contract for tasks, epics, assignees and report forms. Some
 * queries return plain values and block the caller, while others return RxJava types that do their
 * work on subscription, so callers choose scheduling per method. Several writes come in
 * near-duplicate forms, such as setTaskStartAt, updateTaskStartTime and updateTaskStartAt, and
 * UpdateTaskRepository uses only some of them.
 */
package app.repository2

import app.db.entity.LocalInputType
import app.form.model.CurrentTaskItemModel
import app.form.model.NamedEntity
import app.form.model.ReportFormPresentation
import app.form.model.TaskModel
import app.localdata.AssetItemEntity
import app.localdata.ContactItemEntity
import app.localdata.EpicLocal
import app.localdata.LocalRecord
import app.localdata.PersonName
import app.localdata.TaskDetail2
import app.localdata.TaskLocal
import app.util3.ValueHolder
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import report.model.ReportForm
import report.model.ReportResponse2
import aldalia.com.aldalia.data.model.entities.remote.SyncRemoteEpicResponse
import aldalia.com.aldalia.data.model.entities.remote.SyncRemoteResponse
import java.io.File

interface TasksLocalDataSource {
    fun getEpics(): List<LocalRecord>
    fun getTaskInfo(taskId: Long): TaskLocal?
    fun getEpicTasks(epicId: Long): Maybe<List<TaskDetail2>>
    /**
     * UpdateTaskRepository.updateEpicStatus passes its arguments straight through to this call.
     */
    fun updateEpicStatusAndEndAt(epicId: Long, status: String, endAt: String): Completable
    fun markEpicsDeleted(epicIds: List<Long>): Completable
    fun markTaskDeleted(taskId: Long): Single<Long>
    fun hasTask(idTasks: Long): Boolean
    fun saveSyncEpicResponse(syncRemote: SyncRemoteEpicResponse, hasTasks: Boolean): Observable<Pair<Long, Long>>
    fun saveSyncResponse(syncRemote: SyncRemoteResponse, hasTasks: Boolean): Observable<Pair<Long, Long>>
    fun getTasksByEpic(epicId: Long): Flowable<List<TaskModel>>
    fun setTaskStartAt(taskId: Long, startAt: String): Completable
    fun getActiveTask(): TaskModel?
    fun deleteTask(taskId: Long): Single<Long>
    fun clearLocalTasks()
    fun deleteEpics(epicIds: List<Long>): Completable
    fun getTaskPropertiesByIds(propertiesIdsList: List<Long>): Single<List<NamedEntity>>
    fun getFilteredTasks(filterValues: List<String>): Flowable<List<EpicLocal>>
    fun getAssigneeById(id: String): PersonName?
    fun updateTaskServerStatus(taskId: Long, status: String): Single<Long>
    fun changeTaskStatus(taskId: Long, status: String): Single<Long>
    fun updateTaskStatusAndGetId(taskId: Long, status: String): Single<Long>
    fun getAllTasks(): Flowable<List<TaskModel>>
    fun getTaskById(id: Long): Maybe<EpicLocal>
    /**
     * The result is nullable, so callers must treat null as a third outcome besides true and
     * false.
     */
    fun isSyncPending(): Boolean?
    fun hasPendingSync(): Boolean = hasLocalTasks()
    fun hasLocalTasks(): Boolean
    /**
     * UpdateTaskRepository calls this, and the date and assignee updates below, only after the
     * matching write to its TaskDataSource has completed, so a failure there leaves this store
     * unchanged.
     */
    fun updateTaskStatus(taskId: Long, status: String): Completable
    fun updateTaskAssignee(taskId: Long, assignedUser: String): Completable
    fun updateTaskStatusAndEndTime(taskId: Long, status: String, endTimeTask: String): Single<Long>
    /**
     * Flowable counterpart of getBelmeLiaByForm, taking the same form and task ids in the same
     * order.
     */
    fun getTaskBelmeLia(insideFormId: Long, taskId: Long): Flowable<List<CurrentTaskItemModel>>
    fun getTasksByIds(ids: List<Long>): Maybe<List<EpicLocal>>
    fun getTaskNotes(taskIds: List<Long>): List<ReportForm>?
    fun getTaskAttachments(taskId: Long): List<ReportResponse2>
    fun updateTaskStartTime(taskId: Long, startAt: String): Completable
    fun observeTask(taskId: Long): Flowable<ValueHolder<TaskModel>>
    fun updateTaskEndAt(taskId: Long, endAt: String): Completable
    fun updateTaskStartAt(taskId: Long, startAt: String): Completable
    fun updateTaskDates(taskId: Long, startAt: String, endAt: String): Completable
    fun getEpicSummaries(list: List<Long>): List<AssetItemEntity>
    fun getTaskSummaries(list: List<Long>): List<ContactItemEntity>
    fun getTaskModel(taskId: Long): Single<TaskModel>
    fun getTaskChildren(taskId: Long): Maybe<List<TaskModel>>
    fun getAssigneesByIds(ids: List<String>): List<PersonName>
    fun deleteTasksByIds(ids: List<Long>)
    fun observeAllTasks(): Flowable<List<TaskModel>>
    fun getTaskRecord(taskId: Long): Single<TaskDetail2>
    fun searchEpics(textSearch: String): List<EpicLocal>
    fun searchTasks(textSearch: String): List<TaskModel>
    /**
     * Returns a File directly, and UpdateTaskRepository calls it inside Maybe.fromCallable so the
     * lookup runs on subscription rather than when the upload chain is built.
     */
    fun getTaskFile(type: LocalInputType, name: String): File
    fun getBelmeLiaByForm(formId: Long, taskId: Long): Single<List<CurrentTaskItemModel>>
    fun getReportFormFields(reportFormFieldId: Long): Single<List<ReportFormPresentation>>
}

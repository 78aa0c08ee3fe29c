/*
 * Declares the local store for tasks and epics: streams of task summaries and forms, lookups by id
 * or search text, status and date writes, deletes, and duration totals for a date range. The Rx
 * types show how results arrive: Flowable and Observable can emit repeatedly, Single emits once,
 * Maybe emits once or not at all, and Completable only signals completion. Members with plain
 * return types answer directly. Two default members forward to abstract ones under another name.
 */
package app.tasks

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import app.form.model.ReportFormPresentation
import app.form.model.TaskModel
import app.form.model.NamedEntity

import app.localdata.EpicLocal
import app.localdata.PersonName
import app.localdata.LocalRecord
import app.localdata.TaskLocal
import app.localdata.TaskDetail2

import app.form.model.CurrentTaskItemModel
import app.form.model.User

import app.util3.ValueHolder

import report.model.ReportForm
import report.model.ReportResponse2

interface TaskLocalDataSource {
    fun observeTasks(): Flowable<List<TaskModel>>
    fun observeTaskSummaryById(taskId: Long): Flowable<ValueHolder<TaskModel>>
    fun observeAllTasksWithFields(): Flowable<List<TaskModel>>
    fun observeTaskSummary(taskId: Long): Single<TaskDetail2>
    fun observeTaskForms(insideFormId: Long, taskId: Long): Flowable<List<CurrentTaskItemModel>>
    fun observeTaskUploads(taskId: Long): Single<List<ReportResponse2>>
    fun insertTaskStatus(taskId: Long, status: String): Single<Long>
    /**
     * Nullable Boolean, so callers have three cases to handle: true, false and null.
     */
    fun isSyncEnabled(): Boolean?
    fun getFirstTask(): TaskModel?
    fun isTaskSaved(taskId: Long): Boolean
    /**
     * getEpic forwards here by default, so overriding this changes both names.
     */
    fun getTaskRecord(id: Long): Maybe<EpicLocal>
    /** The epic by id, as the epic screens call it. */
    fun getEpic(id: Long): Maybe<EpicLocal> = getTaskRecord(id)
    /**
     * Returns null when no TaskLocal is produced for the id.
     */
    fun getTaskDetails(taskId: Long): TaskLocal?
    fun updateTaskStartDate(taskId: Long, startAt: String): Completable
    fun setTaskDateRange(dateFrom: String, dateTo: String)
    fun searchTaskSummaries(textSearch: String): List<EpicLocal>
    fun observeFilteredTasks(filterValues: List<String>): Flowable<List<EpicLocal>>
    fun getTaskStatus(taskId: Long): Single<Long>
    fun observeTasksByIds(ids: List<Long>): Maybe<List<EpicLocal>>
    fun deleteTasksByIds(taskIds: List<Long>): Completable
    /**
     * The list itself is nullable, separate from the case of an empty result.
     */
    fun getTasksByIds(taskIds: List<Long>): List<ReportForm>?
    fun clearLocalTasks()
    fun observeEpicTasks(epicId: Long): Flowable<List<TaskModel>>
    fun deleteEpicTasks(epicIds: List<Long>): Completable
    fun observeTasksLoaded(): Single<Boolean>
    /**
     * Takes a String id, unlike the Long ids used elsewhere in this store.
     */
    fun getTaskSummary(id: String): PersonName?
    fun getTaskSummariesByIds(ids: List<String>): List<PersonName>
    fun updateTaskStatusAndEnd(taskId: Long, status: String, endTimeTask: String): Single<Long>
    fun setTaskStartDate(taskId: Long, startAt: String): Completable
    fun getTaskById(taskId: Long): Single<TaskModel>
    fun observeReportFormFields(reportFormFieldId: Long): Single<List<ReportFormPresentation>>
    fun searchTasks(textSearch: String): List<TaskModel>
    fun getTaskTypes(): List<LocalRecord>
    /**
     * createEpics returns this same call with the same three arguments by default, so both names
     * give one stream unless createEpics is overridden.
     */
    fun observeDurations(dateFrom: String, dateTo: String, filtrationType: Int): Observable<Pair<Long, Long>>
    /** The epics of the range fetched and stored (TasksRepositoryImpl's fetchEpics), as the epic list calls it. */
    fun createEpics(dateFrom: String, dateTo: String, filtrationType: Int): Observable<Pair<Long, Long>> =
        observeDurations(dateFrom, dateTo, filtrationType)


    fun getPropertiesByIds(propertiesIdsList: List<Long>): Single<List<NamedEntity>>
    fun observeTaskFormFields(taskId: Long): Maybe<List<TaskModel>>
    fun observeTaskStatus(taskId: Long): Single<Long>
    /** The store's names for observeTaskStatus, setTaskStartDate and observeDurations (TasksRepositoryImpl). */
    fun getTaskCompletion(taskId: Long): Single<Long>
    fun updateTaskEndDate(taskId: Long, startAt: String): Completable
    /**
     * Same signature as observeDurations but a separate abstract member, so the two can differ per
     * implementation.
     */
    fun fetchEpics(dateFrom: String, dateTo: String, filtrationType: Int): Observable<Pair<Long, Long>>
    fun getTaskBelmeLia(formId: Long, taskId: Long): Single<List<CurrentTaskItemModel>>

    /**
     * Same shape as UploadingTasksTracker's observeUploadTasks: pairs of a task id and a flag.
     */
    fun observeTaskUploadStatus(): Observable<Pair<Long, Boolean>>
    fun getTaskDao(): User
    /**
     * Same type as UploadingTasksTracker's getUploadingTaskIds.
     */
    fun getSelectedTaskIds(): Set<Long>
    /**
     * observeDurations with an extra list of ids to limit the totals.
     */
    fun observeFilteredDurations(dateFrom: String, dateTo: String, filtrationType: Int, ids: List<Long>): Observable<Pair<Long, Long>>
}

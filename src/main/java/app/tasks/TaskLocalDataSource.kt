package app.tasks

import m8.b_2
import m8.f_2
import m8.j_2
import m8.o_2
import m8.u_2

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

/**
 * Local queries over tasks and epics; f_2 and o_2 return streams, u_2 single results.
 */
interface TaskLocalDataSource {
    fun observeTasks(): f_2<List<TaskModel>>
    /**
     * The ValueHolder wrapper lets the stream carry a task that may be missing.
     */
    fun observeTaskSummaryById(taskId: Long): f_2<ValueHolder<TaskModel>>
    fun observeAllTasksWithFields(): f_2<List<TaskModel>>
    fun observeTaskSummary(taskId: Long): u_2<TaskDetail2>
    fun observeTaskForms(insideFormId: Long, taskId: Long): f_2<List<CurrentTaskItemModel>>
    fun getTaskReports(taskId: Long): u_2<List<ReportResponse2>>
    fun insertTaskStatus(taskId: Long, status: String): u_2<Long>
    /**
     * Null when no sync setting is stored, apart from true and false.
     */
    fun isSyncEnabled(): Boolean?
    fun getFirstTask(): TaskModel?
    fun isTaskSaved(taskId: Long): Boolean
    fun getTaskRecord(id: Long): j_2<EpicLocal>
    fun getTaskDetails(taskId: Long): TaskLocal?
    fun updateTaskStartDate(taskId: Long, startAt: String): b_2
    /**
     * Stores a date range; it takes strings and returns nothing.
     */
    fun setTaskDateRange(dateFrom: String, dateTo: String)
    fun searchTaskSummaries(textSearch: String): List<EpicLocal>
    fun observeFilteredTasks(filterValues: List<String>): f_2<List<EpicLocal>>
    fun getTaskStatus(taskId: Long): u_2<Long>
    fun observeTasksByIds(ids: List<Long>): j_2<List<EpicLocal>>
    fun deleteTasksByIds(taskIds: List<Long>): b_2
    /**
     * Null is a separate result from an empty list.
     */
    fun getTasksByIds(taskIds: List<Long>): List<ReportForm>?
    fun clearLocalTasks()
    fun observeEpicTasks(epicId: Long): f_2<List<TaskModel>>
    fun deleteEpicTasks(epicIds: List<Long>): b_2
    fun observeTasksLoaded(): u_2<Boolean>
    /**
     * Looks up by string id, unlike the Long ids used elsewhere here.
     */
    fun getTaskSummary(id: String): PersonName?
    fun getTaskSummariesByIds(ids: List<String>): List<PersonName>
    fun updateTaskStatusAndEnd(taskId: Long, status: String?, endTimeTask: String?): u_2<Long>
    fun setTaskStartDate(taskId: Long, startAt: String): b_2
    fun getTaskById(taskId: Long): u_2<TaskModel>
    fun observeReportFormFields(reportFormFieldId: Long): u_2<List<ReportFormPresentation>>
    fun searchTasks(textSearch: String): List<TaskModel>
    fun getTaskTypes(): List<LocalRecord>
    /**
     * Each emission pairs two totals for the range; filtrationType chooses how tasks are filtered.
     */
    fun observeDurations(dateFrom: String, dateTo: String, filtrationType: Int): o_2<Pair<Long, Long>>


    fun getPropertiesByIds(propertiesIdsList: MutableList<Long>): u_2<List<NamedEntity>>
    fun observeTaskFormFields(taskId: Long): j_2<List<TaskModel>>
    fun observeTaskStatus(taskId: Long): u_2<Long>
    fun getTaskBelmeLia(formId: Long, taskId: Long): u_2<List<CurrentTaskItemModel>>

    /**
     * Emits task id and whether it is uploading, matching UploadingTasksTracker.
     */
    fun observeTaskUploadStatus(): o_2<Pair<Long, Boolean>>
    fun getTaskDao(): User
    fun getSelectedTaskIds(): Set<Long>
    /**
     * Same totals as observeDurations but only over the given ids.
     */
    fun observeFilteredDurations(dateFrom: String, dateTo: String, filtrationType: Int, ids: List<Long>): o_2<Pair<Long, Long>>
}

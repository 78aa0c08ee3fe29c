package app.tasks

import m8.b_2
import m8.f_2
import m8.j_2

import app.form.model.CurrentReportFormResultModel

import app.db.entity.CurrentLocalTask

import app.localdata.TaskDetail2

import aldalia.com.aldalia.data.model.entities.remote.ServiceResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponseObject

/**
 * Epic-level counterparts of the task setters, plus upload and sync of an epic's tasks.
 */
interface EpicDataSource {
    fun assignEpicUser(taskId: Long, assignedUser: String) : b_2
    fun setEpicStartDate(taskId: Long, startAt: String): b_2
    fun setEpicEndDate(taskId: Long, endAt: String): b_2
    fun setEpicDates(taskId: Long, startAt: String, endAt: String): b_2
    fun setEpicStatus(taskId: Long, status: String): b_2
    /**
     * Sets status and end time together so the epic never has one without the other.
     */
    fun updateEpicStatus(epicId: Long, status: String, endAt: String) : b_2
    /**
     * forms and updateTaskDataSource are nullable; isAuto has the same role as in TaskDataSource.
     */
    fun syncEpicTasks(forms: CurrentReportFormResultModel?, updateTaskDataSource: EpicDataSource?, isAuto: Boolean): b_2
    fun observeEpics(): j_2<List<CurrentReportFormResultModel>>
    fun observeEpicForms(taskId: Long): j_2<List<CurrentReportFormResultModel>>
    /**
     * Uploads local tasks as one batch and returns the server's response.
     */
    fun uploadEpicTasks(model: List<CurrentLocalTask>): j_2<ServiceResponse<UpdateTasksResponseObject>>
    fun observeEpicTasksById(taskId: Long): j_2<List<CurrentLocalTask>>
    fun observeAllEpicTasks(): f_2<List<CurrentLocalTask>>
    /**
     * Stores the server's updated epics; takes a mutable list.
     */
    fun saveUpdatedEpics(info: MutableList<UpdateTasksResponse>)
    fun deleteEpics(epicIds: List<Long>) : b_2
    fun observeEpicDetails(epicId: Long): j_2<List<TaskDetail2>>
}

/*
 * Declares the store for epics and the tasks under them. The date, status and assignment setters
 * return Completables that only signal completion or failure. Lookups return Maybe, so a read can
 * complete without emitting anything, and observeAllEpicTasks is the only stream that can emit
 * more than once. saveUpdatedEpics has no Rx return, so its caller gets no completion or error
 * signal from it.
 */
package app.tasks

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

import app.form.model.CurrentReportFormResultModel

import app.db.entity.CurrentLocalTask

import app.localdata.TaskDetail2

import aldalia.com.aldalia.data.model.entities.remote.ServiceResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponse
import aldalia.com.aldalia.data.model.entities.remote.UpdateTasksResponseObject

interface EpicDataSource {
    fun assignEpicUser(taskId: Long, assignedUser: String) : Completable
    fun setEpicStartDate(taskId: Long, startAt: String): Completable
    fun setEpicEndDate(taskId: Long, endAt: String): Completable
    fun setEpicDates(taskId: Long, startAt: String, endAt: String): Completable
    fun setEpicStatus(taskId: Long, status: String): Completable
    /**
     * Sets the status and the end time in one call, unlike setEpicStatus, which takes no end time.
     */
    fun updateEpicStatus(epicId: Long, status: String, endAt: String) : Completable
    /**
     * Takes a second EpicDataSource to write through, so an implementation may be handed itself or
     * another store.
     */
    fun syncEpicTasks(forms: CurrentReportFormResultModel, updateTaskDataSource: EpicDataSource, isAuto: Boolean): Completable
    fun observeEpics(): Maybe<List<CurrentReportFormResultModel>>
    fun observeEpicForms(taskId: Long): Maybe<List<CurrentReportFormResultModel>>
    fun uploadEpicTasks(model: List<CurrentLocalTask>): Maybe<ServiceResponse<UpdateTasksResponseObject>>
    fun observeEpicTasksById(taskId: Long): Maybe<List<CurrentLocalTask>>
    fun observeAllEpicTasks(): Flowable<List<CurrentLocalTask>>
    fun saveUpdatedEpics(info: MutableList<UpdateTasksResponse>)
    fun deleteEpics(epicIds: List<Long>) : Completable
    fun observeEpicDetails(epicId: Long): Maybe<List<TaskDetail2>>
}

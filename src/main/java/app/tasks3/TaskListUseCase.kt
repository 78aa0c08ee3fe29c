/*
 * Coordinates task cleanup across the local store and the current task source. removeTasks deletes
 * tasks locally, then from the current source, then saves the files of any results still observed
 * for those ids. getFinishedTasks purges cancelled or completed epics whose end lies more than
 * three days back. observeOverdueTasks sends tasks whose end, or last update, is more than three
 * days old through removeTasks. deleteTask removes a single task and reports whether it was
 * completed.
 */
package app.tasks3

import app.date.DateFormatter
import app.form.model.CurrentReportFormResultModel
import app.form.model.TaskModel
import app.form.model.TaskStatus
import app.localdata.EpicLocal
import app.schedule.SchedulerProvider
import app.tasks.TaskDataSource
import app.tasks.TaskLocalDataSource
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.Flowable
import io.reactivex.Observable
import java.util.Calendar
import java.util.concurrent.TimeUnit

class TaskListUseCase(
    private val currentTaskDataSource: TaskDataSource,
    private val localTaskDataSource: TaskLocalDataSource,
    private val calendarSystem: DateFormatter,
    private val schedulers: SchedulerProvider
) {

    /**
     * andThen starts each step only after the previous one completes: local delete, then
     * current-source delete, then observing results for the same ids. An empty result list is
     * filtered out, so saveTaskFiles runs only for non-empty lists.
     */
    fun removeTasks(idTask: List<Long>): Completable {
        return localTaskDataSource.deleteTasksByIds(idTask)
            .andThen(currentTaskDataSource.deleteTasks(idTask.toMutableList()))
            .andThen(currentTaskDataSource.observeTasksByIds(idTask))
            .filter { hasItems(it) }
            .flatMapCompletable { removeTasksRemote(it) }
    }

    /**
     * The returned Flowable emits no items. flatMapCompletable turns each epic list into a
     * deletion, so the caller sees only completion or an error.
     */
    fun getFinishedTasks(): Flowable<Unit> {
        return localTaskDataSource.observeFilteredTasks(
            listOf(
                TaskStatus.CANCELLED.name,
                TaskStatus.COMPLETED.name
            )
        )
            .map { filterRecentEpics(it) }
            .flatMapCompletable { deleteEpicsById(it) }
            .toFlowable()
    }

    fun observeOverdueTasks(): Flowable<Boolean> {

        // getCurrentCalendar emits one calendar, taken when this method is called. zip therefore
        // makes exactly one pair: the first task list with that time.
        return Flowable.zip(
            currentTaskDataSource.observeTaskList(),
            getCurrentCalendar()
        ) { list, currentCalendar -> filterTasksByDate(list, currentCalendar) }
            .observeOn(schedulers.io2())
            .flatMapCompletable { removeTasksFromEpics(it) }
            .toFlowable()
    }

    private fun filterTasksByDate(
        taskModels: List<TaskModel>,
        currentCalendar: Calendar
    ): List<Long> {
        val result = mutableListOf<Long>()
        // The passed calendar is changed in place and moved back three days, so 10th 09:00 becomes
        // 7th 09:00 as the cutoff.
        currentCalendar.timeInMillis = currentCalendar.timeInMillis - TimeUnit.DAYS.toMillis(3)
        val date = currentCalendar
        taskModels.forEach {
            // endAt is preferred, and updatedAt is used only when endAt is an empty string.
            val taskCalendar = if (it.endAt.isNotEmpty()) {
                calendarSystem.parseServerCalendar(it.endAt)
            } else {
                calendarSystem.parseServerCalendar(it.updatedAt)
            }
            // Only ids of tasks for which isBeforeDifferentDay holds against the cutoff are
            // collected.
            if (calendarSystem.isBeforeDifferentDay(taskCalendar, date)) {
                result.add(it.taskId)
            }
        }

        return result
    }

    private fun filterRecentEpics(list: List<EpicLocal>): List<EpicLocal> {
        return list.filterEpicsByDate()
    }

    private fun List<EpicLocal>.filterEpicsByDate(): List<EpicLocal> {
        // A fresh calendar is created on every emission and moved back three days. The cutoff
        // therefore follows the current time, unlike observeOverdueTasks.
        val currentCalendar = calendarSystem.createCalendar()
            .apply {
                timeInMillis = timeInMillis - TimeUnit.DAYS.toMillis(3)
            }
        return filter {
            val endAt = it.endAt
            // Epics with a null endAt are never chosen for deletion.
            endAt != null && calendarSystem.isBeforeDifferentDay(
                calendarSystem.parseServerCalendar(endAt),
                currentCalendar
            )
        }
    }

    private fun deleteEpicsById(epics: List<EpicLocal>): CompletableSource {
        // All chosen epics are deleted in one call by their epicId.
        return localTaskDataSource.deleteEpicTasks(epics.map { it.epicId })
    }

    private fun removeTasksFromEpics(list: List<Long>): CompletableSource {
        return removeTasks(list)
    }

    private fun getCurrentCalendar(): Flowable<Calendar> {
        return Flowable.just(calendarSystem.createCalendar())
    }

    private fun removeTasksRemote(removeTask: List<CurrentReportFormResultModel>): CompletableSource {
        return currentTaskDataSource.saveTaskFiles(removeTask.toMutableList())
    }

    private fun hasItems(items: List<CurrentReportFormResultModel>): Boolean {
        return items.isNotEmpty()
    }

    /**
     * Runs setTaskStatusRemote and then deleteLocalTask, and emits the single Boolean produced by
     * updateTaskState.
     */
    fun deleteTask(taskId: Long): Observable<Boolean> {
        return Observable.just(localTaskDataSource.isTaskSaved(taskId))
            .flatMap { setTaskStatusRemote(taskId) }
            .flatMap { deleteLocalTask(taskId) }
    }

    private fun deleteLocalTask(taskId: Long): ObservableSource<Boolean> {
        return Observable.fromCallable { updateTaskState(taskId) }
    }

    /**
     * Order matters: removeTask runs first, then isTaskCompleted is read, then deleteTask. The
     * returned flag reflects the state after removeTask but before deleteTask.
     */
    private fun updateTaskState(taskId: Long): Boolean {
        currentTaskDataSource.removeTask(taskId)
        val taskCompleted = currentTaskDataSource.isTaskCompleted(taskId)
        currentTaskDataSource.deleteTask(taskId)
        return taskCompleted
    }

    private fun setTaskStatusRemote(taskId: Long): ObservableSource<Boolean> {
        return Observable.just(currentTaskDataSource.isTaskDurationSaved(1L, taskId))
    }
}

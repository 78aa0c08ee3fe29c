package app.tasks3

import app.date.DateFormatter
import app.form.model.TaskModel
import app.form.model.TaskStatus
import app.localdata.EpicLocal
import app.schedule.SchedulerProvider
import app.tasks.TaskDataSource
import app.tasks.TaskLocalDataSource
import m8.b_2
import m8.d_2
import m8.r_2
import m8.f_2
import m8.o_2
import java.util.Calendar
import java.util.concurrent.TimeUnit

class TaskListUseCase(
    private val currentTaskDataSource: TaskDataSource,
    private val localTaskDataSource: TaskLocalDataSource,
    private val calendarSystem: DateFormatter,
    private val schedulers: SchedulerProvider
) {

    /**
     * Deletes locally first, then remotely, then re-observes the same ids; the remote step runs
     * only when that list is non-empty.
     */
    fun removeTasks(idTask: List<Long>): b_2 {
        return localTaskDataSource.deleteTasksByIds(idTask)
            .d(currentTaskDataSource.deleteTasks(idTask))
            .e(currentTaskDataSource.observeTasksByIds(idTask))
            .i { hasItems(it) }
            .k { removeTasksRemote(it) }
    }

    fun getFinishedTasks(): f_2<Unit> {
        // Watches cancelled and completed items and deletes epics that ended before the three-day
        // cutoff.
        return localTaskDataSource.observeFilteredTasks(
            listOf(
                TaskStatus.CANCELLED.name,
                TaskStatus.COMPLETED.name
            )
        )
            .B { filterRecentEpics(it) }
            .v { deleteEpicsById(it) }
            .A()
    }

    fun observeOverdueTasks(): f_2<Boolean> {

        return f_2.Z(
            currentTaskDataSource.observeTaskList(),
            getCurrentCalendar()
        ) { list, currentCalendar -> filterTasksByDate(list, currentCalendar) }
            .C(schedulers.io2())
            .v { removeTasksFromEpics(it) }
            .A()
    }

    private fun filterTasksByDate(
        taskModels: List<TaskModel>,
        currentCalendar: Calendar
    ): List<Long> {
        val result = mutableListOf<Long>()
        // Mutates the passed calendar in place, moving it back three days; the cutoff is now minus
        // 3 days.
        currentCalendar.timeInMillis = currentCalendar.timeInMillis - TimeUnit.DAYS.toMillis(3)
        val date = currentCalendar
        taskModels.forEach {
            // An empty endAt falls back to updatedAt, so every task gets a date to compare.
            val taskCalendar = if (it.endAt.isNotEmpty()) {
                calendarSystem.parseServerCalendar(it.endAt)
            } else {
                calendarSystem.parseServerCalendar(it.updatedAt)
            }
            // A task whose date falls on an earlier day than the cutoff is selected for removal,
            // so same-day tasks stay.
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
        val currentCalendar = calendarSystem.getNewCalendar()
            .apply {
                // The cutoff is three days before now, e.g. now on the 10th gives the 7th.
                timeInMillis = timeInMillis - TimeUnit.DAYS.toMillis(3)
            }
        return filter {
            val endAt = it.endAt
            // Epics with no endAt are never deleted.
            endAt != null && calendarSystem.isBeforeDifferentDay(
                calendarSystem.parseServerCalendar(endAt),
                currentCalendar
            )
        }
    }

    private fun deleteEpicsById(epics: List<EpicLocal>): d_2 {
        return localTaskDataSource.deleteEpicTasks(epics.map { it.epicId })
    }

    private fun removeTasksFromEpics(list: List<Long>): d_2 {
        return removeTasks(list)
    }

    private fun getCurrentCalendar(): f_2<Calendar> {
        return f_2.A(calendarSystem.getNewCalendar())
    }

    private fun removeTasksRemote(removeTask: List<Long>): d_2 {
        return currentTaskDataSource.saveTaskFiles(removeTask)
    }

    private fun hasItems(items: List<Long>): Boolean {
        return items.isNotEmpty()
    }

    /**
     * Each step starts only after the previous one, so the remote status check comes before the
     * local delete.
     */
    fun deleteTask(taskId: Long): o_2<Boolean> {
        return o_2.T(localTaskDataSource.isTaskSaved(taskId))
            .z { setTaskStatusRemote(taskId) }
            .z { deleteLocalTask(taskId) }
    }

    private fun deleteLocalTask(taskId: Long): r_2<Boolean> {
        return o_2.N { updateTaskState(taskId) }
    }

    private fun updateTaskState(taskId: Long): Boolean {
        // Completion is read after removeTask but before deleteTask, and that flag is the result.
        currentTaskDataSource.removeTask(taskId)
        val taskCompleted = currentTaskDataSource.isTaskCompleted(taskId)
        currentTaskDataSource.deleteTask(taskId)
        return taskCompleted
    }

    private fun setTaskStatusRemote(taskId: Long): r_2<Boolean> {
        return o_2.T(currentTaskDataSource.isTaskDurationSaved(1L, taskId))
    }
}

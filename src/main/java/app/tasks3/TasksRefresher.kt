/*
 * Clears locally stored tasks through the local data source, synchronously on the caller's thread.
 */
package app.tasks3

import app.schedule.SchedulerProvider
import app.tasks.TaskLocalDataSource

class TasksRefresher(
    private val tasksDataSource: TaskLocalDataSource,
    private val schedulers: SchedulerProvider
) {
    fun refresh(){
        tasksDataSource.clearLocalTasks()
    }
}

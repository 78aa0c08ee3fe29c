package app.tasks3

import app.schedule.SchedulerProvider
import app.tasks.TaskLocalDataSource

/**
 * Holds the task source and schedulers for task scheduling.
 */
class TaskSchedulingHolder(
    private val tasksDataSource: TaskLocalDataSource,
    private val schedulers: SchedulerProvider) {

}

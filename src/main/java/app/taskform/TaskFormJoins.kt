package app.taskform

import app.core.TimeTracker
import app.form.model.User
import app.tasks.TaskDataSource
import app.tasks.TaskLocalDataSource
import app.tasks.UserDataSource

// The names the task form reads its sources by, joined to the methods the sources declare.

val TaskDataSource.allTasks get() = getAllTasks()

val TaskDataSource.currentTaskTitle get() = getLastTaskName()

val TaskDataSource.lastTaskId get() = getLastTaskId()

val TaskLocalDataSource.taskDao get() = getTaskDao()

fun UserDataSource.isUserAllowed() = isUserActive()

val User.userId get() = id

fun TimeTracker.setStartTime(time: Long) {
    startTime = time
}

fun TimeTracker.setPausedTime(time: Long) {
    pausedTime = time
}

package app.access

import app.form.model.TaskModel
import app.tasks.ui.TaskViewModel

// The names the task list presenter calls the view model by, joined to the methods it declares.

fun TaskViewModel.processTaskClick(task: TaskModel) = getNavigationForCurrentTask(task)

val TaskViewModel.selectedTaskName get() = getSelectedTaskName()

val TaskViewModel.isNetworkAvailable get() = isNetworkAvailable()

fun TaskViewModel.updateTasksAndUploadFiles(taskId: Long) = updateTaskUser(taskId)

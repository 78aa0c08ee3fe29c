package presentation.task

import app.taskform.TaskFormController

// The getter form the timer presenter calls the current task id by.
fun TaskFormController.getCurrentTaskId() = currentTaskId

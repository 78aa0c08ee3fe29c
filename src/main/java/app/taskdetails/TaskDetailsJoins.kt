package app.taskdetails

import app.form.model.TaskStatus
import app.taskform.FormControlState
import app.taskform.TaskFormController
import app.taskscreen.TimeSheetStatus

// The names the task details presenter calls the form controller by, joined to what it declares.

val TaskFormController.iniFormId get() = formId

fun TaskFormController.isUsersEmpty() = isUserNotAllowed()

fun TaskStatus.Companion.isFinalStatus(status: TaskStatus) = TaskStatus.isFinished(status)

val FormControlState.controlButtonsState get() = currentControlButtonsState

val FormControlState.taskName get() = buttonTime

val FormControlState.taskFields get() = data

fun TimeSheetStatus.getId() = id

fun TimeSheetStatus.getNextStatusId() = nextStatusId

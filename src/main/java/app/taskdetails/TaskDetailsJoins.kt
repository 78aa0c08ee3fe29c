package app.taskdetails

import app.form.model.TaskStatus
import app.taskform.FormControlState
import app.taskscreen.TimeSheetStatus

// The names the task details presenter calls, joined to the members that stand there.

fun TaskStatus.Companion.isFinalStatus(status: TaskStatus) = isFinished(status)

fun TimeSheetStatus.getId() = id

fun TimeSheetStatus.getNextStatusId() = nextStatusId

val FormControlState.controlButtonsState get() = currentControlButtonsState

/** The elapsed time text the task action button shows. */
val FormControlState.taskName get() = buttonTime

val FormControlState.taskFields get() = data

package app.task.ui

import createtask.CreateTaskListPresenter

/* The create-task list presenter's actions under the names CreateTaskFragment's clicks call. */

fun CreateTaskListPresenter.openAssignees() = openAttachments()
fun CreateTaskListPresenter.openDescription() = openTaskDetails()

package app.payment.screen

import app.access.TaskView
import app.form.model.CurrentTaskItemModel
import app.form.model.FormResultInitialModel
import app.task2.CancelTaskInteractor

// The names the cancel-task presenter calls its interactor and view by, joined to what they declare.

val CancelTaskInteractor.taskName get() = currentTaskTitle

val CancelTaskInteractor.task get() = formResultInitialModel

val FormResultInitialModel.id get() = taskId

fun CancelTaskInteractor.createInitialModel(item: CurrentTaskItemModel, isWatch: Boolean) = createFormFromCurrent(item, isWatch)

fun TaskView.showMessage(message: String) = showError(message)

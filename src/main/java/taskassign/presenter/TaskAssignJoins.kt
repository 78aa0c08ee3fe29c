package taskassign.presenter

import aldalia.com.aldalia.data.remote.ServiceError
import app.form.model.CurrentTaskItemModel
import app.access.TaskView
import app.network2.ErrorModel
import app.taskdetails.TaskDetailsPresenter
import app.taskform.TaskFormController

/*
 * The form controller's, the base presenter's and the response's members under the names
 * TaskAssignPresenter calls (TaskFormPresenter reads the same ones in app.task4).
 */

/** A nested form field holds the id of its form as its first value. */
fun TaskFormController.insideFormIdOf(item: CurrentTaskItemModel) = getFirstItemId(item)
fun TaskFormController.currentTaskStatus() = taskStatus
fun TaskFormController.currentTaskTitle() = currentTaskTitle
/** The model of a nested form already filled: it reopens the form's saved results. */
fun TaskFormController.createFilledInitialModel(item: CurrentTaskItemModel, isWatch: Boolean) = createTaskForm(item, isWatch)
/** The tapped field's form model for the screen that fills it. */
fun TaskFormController.createAudioInitialModel(item: CurrentTaskItemModel, isWatch: Boolean) = createFormFromCurrent(item, isWatch)
fun TaskFormController.hasNetwork() = isNetworkAvailable()
/** The watched task (the id the watch screen passes) assigned to the signed-in user. */
fun TaskFormController.assignUserTask(taskId: Long) = assignTaskToCurrentUser(taskId)

val TaskDetailsPresenter<*>.taskDetails get() = taskControlState

fun ServiceError.errorModel() = errorModel
val ErrorModel.isAnyError get() = isAnyError()

/** A message with one text argument that may be absent; an absent one reads "null", as formatting it would. */
fun TaskView.showFormattedMessage(stringRes: Int, arg: String?) = showFormattedMessage(stringRes, arg.toString())

package app.task4

import aldalia.com.aldalia.data.remote.ServiceError
import app.form.model.CurrentTaskItemModel
import app.form.model.FormResultInitialModel
import app.network2.ErrorModel
import presentation.task.TaskTimerPresenter

// The calls TaskFormPresenter makes, under the names the form controller and the models carry.

/** The tapped field's form model for the screen that fills it; isSchedule marks a repeated entry. */
internal fun TaskTimerPresenter.toFormResult(item: CurrentTaskItemModel, isSchedule: Boolean): FormResultInitialModel =
    createFormFromCurrent(item, isSchedule)

/** The model of a nested form already filled: it reopens the form's saved results. */
internal fun TaskTimerPresenter.getFormResult(item: CurrentTaskItemModel, isSchedule: Boolean): FormResultInitialModel =
    createTaskForm(item, isSchedule)

/** A nested form field holds the id of its form as its first value. */
internal fun TaskTimerPresenter.getInsideFormId(item: CurrentTaskItemModel): Long =
    item.formValuesPresentation!![0].value.toLong()

internal fun TaskTimerPresenter.getTaskName(): String = currentTaskTitle

internal val FormResultInitialModel.id: Long get() = taskId

internal val ServiceError.error: ErrorModel? get() = errorModel

internal fun ErrorModel.isIncorrectAssigned(): Boolean = isIncorrectAssigned

/** The ids of the tasks assigned elsewhere; with none the message reads "null", as the view state passes it. */
internal fun TaskFormView.showFormattedMessage(stringId: Int, taskIds: String?) = showFormattedMessage(stringId, taskIds.toString())

/*
 * Drives the current-task screen. subscribeToTask watches the TaskViewModel's current task and
 * either shows it or resets to the placeholder. createTask and submitTask navigate by sending
 * properties through the CommandSender. Every subscription goes into disposables2, which
 * clearSubscriptions empties on pause.
 */
package app.currenttask

import app.access.BasePresenter
import app.access.ErrorHandler
import app.access.selectedTaskName
import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import app.command.CommandSender
import app.constants.RemarkView
import app.constants.TaskLinkRequest
import app.form.model.TaskModel
import app.form.model.TaskStatus
import app.schedule.SchedulerProvider
import app.tasks.ui.TaskViewModel
import app.util3.ValueHolder
import aldalia.com.aldalia.R
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class CurrentTaskPresenter(
    private val interactor: TaskViewModel,
    private val router: CommandSender,
    private val schedulers: SchedulerProvider,
    private val errorHandler: ErrorHandler
) : BasePresenter<CurrentTaskView>() {

    /**
     * clear() rather than dispose() keeps this container usable, so subscribeToTask can add to it
     * again after each clearSubscriptions.
     */
    private val disposables2 = CompositeDisposable()

    private fun resetTaskList() {
        view.clearTaskList()
        view.showPlaceholder()
    }

    private fun handleTaskResult(activeTask: ValueHolder<TaskModel>) {
        // A null value, or any status other than IN_PROGRESS, such as a finished task, clears the
        // list and shows the placeholder.
        if (activeTask.value != null && activeTask.value.status == TaskStatus.IN_PROGRESS) {
            view.hidePlaceholder()
            view.addTask(activeTask.value)
        } else {
            resetTaskList()
        }
    }

    fun createTask() {
        AnalyticsManager.getInstance().track(AnalyticsEvent("task creation started"))
        router.sendProperty(
            RemarkView
        )
    }

    fun submitTask(taskModel: TaskModel) {

        // The first two branches send the same TaskLinkRequest: one when no assignee is set, the
        // other when the assignee matches the selected task name. Any other assignee gets an error
        // message instead.
        when {
            taskModel.assigneeUserId.isNullOrEmpty() -> router.sendProperty(
                TaskLinkRequest("", taskId = taskModel.linkedTaskId)
            )
            isSameTaskTitle(taskModel) -> router.sendProperty(
                TaskLinkRequest(
                    "",
                    taskId = taskModel.linkedTaskId
                )
            )
            else -> view.showErrorResource(R.string.task_assigned_error)
        }
    }

    fun subscribeToTask() {
        val taskId = interactor.currentTaskId
        // -1L marks the absence of a current task, so the list is reset without subscribing.
        if (taskId == -1L) {
            resetTaskList()
            return
        }
        (
            interactor.observeTaskById(taskId)
                .subscribe(
                    { handleTaskResult(it) },
                    { ignoreError(it) }
                )).addTo(
            disposables2
        )
    }

    private fun isSameTaskTitle(taskModel: TaskModel): Boolean {
        // Hyphens are stripped before comparing; for example "AB-12" becomes "AB12" and matches
        // the assignee "AB12".
        return interactor.selectedTaskName.replace(
            "-",
            ""
        ) == taskModel.assigneeUserId
    }

    private fun ignoreError(throwable: Throwable) {
    }

    fun clearSubscriptions() {
        disposables2.clear()
    }

}

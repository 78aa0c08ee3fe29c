/*
 * Holds the task-click and upload handling shared by task screens. A click clears the interactor's
 * current task and asks it where to go. On the UI thread, the result either opens the linked task
 * or opens the task's status tab. The route is pushed or replaces the current screen, depending on
 * a flag. Uploads run only with network available, log steps to LogBuffer, and send failures
 * through ErrorHandler to the view. Every subscription is registered with BasePresenter, so it is
 * disposed in onDestroy.
 */
package app.access

import android.util.Log
import app.command.CommandSender
import app.constants.TaskLinkRequest
import app.constants.TaskStatusTabRoute
import app.date.DateFormatter
import app.form.model.TaskModel
import app.schedule.SchedulerProvider
import app.tasks.ui.TaskNavigation
import app.tasks.ui.TaskViewModel
import app.util3.LogBuffer
import io.reactivex.disposables.Disposable
import aldalia.com.aldalia.R
import java.util.Calendar

abstract class TaskDetailsPresenter<V : TaskView>(
    private val interactor: TaskViewModel,
    private val router: CommandSender,
    private val schedulers: SchedulerProvider,
    private val errorHandler: ErrorHandler
) : BasePresenter<V>() {

    private fun handleUploadError(e: Throwable) {
        e.printStackTrace()
        errorHandler.handleError(e) {
            viewState.showError(it)
        }
    }

    /**
     * Push keeps the current screen on the back stack; replace swaps it out.
     */
    private fun openTaskByLink(isFromMyTasks: Boolean, linkId: Long?) {
        if (isFromMyTasks) {
            router.push(TaskLinkRequest("", linkId = linkId))
        } else {
            router.replace(TaskLinkRequest("", linkId = linkId))
        }
    }

    private fun openTaskDetails(selected: Boolean, task: TaskModel) {
        if (selected) {
            router.push(TaskStatusTabRoute(task, task.status))
        } else {
            router.replace(TaskStatusTabRoute(task, task.status))
        }
    }

    /**
     * selected defaults to true, so a plain click pushes the new screen.
     */
    fun onTaskClicked(taskId: TaskModel, selected: Boolean = true) {
        interactor.clearCurrentTask()
        val disposable = interactor.processTaskClick(taskId)
            .doOnSubscribe(this::showTaskLoading)
            .observeOn(schedulers.ui())
            .subscribe(
                { handleTaskClickResult(selected, it) },
                { logTaskClickError(interactor, it) }
            )

        disposable.addDisposable()
    }

    private fun showTaskLoading(disposable: Disposable) {
        viewState.setLoading(true)
    }

    /**
     * The NAVIGATE_TO_CURRENT_TASK result goes to the task's linkedTaskId instead of the task
     * itself.
     */
    private fun handleTaskClickResult(isMyTask: Boolean, data: Pair<TaskNavigation, TaskModel>) {
        viewState.setLoading(false)
        if (data.first == TaskNavigation.NAVIGATE_TO_CURRENT_TASK) {
            openTaskByLink(isMyTask, data.second.linkedTaskId)
        } else {
            // Opens the task when no assignee is set, or when selectedTaskName without dashes
            // equals the assignee. For example, "ab-12" becomes "ab12" and matches an assignee of
            // "ab12".
            if (data.second.assigneeUserId.isNullOrEmpty() || interactor.selectedTaskName.replace(
                    "-", ""
                ) == data.second.assigneeUserId
            ) {
                openTaskDetails(isMyTask, data.second)
            } else {
                viewState.showErrorResource(R.string.task_assigned_error)
            }
        }
    }

    private fun logTaskClickError(interactor: TaskViewModel, e: Throwable) {
        Log.e(interactor::class.java.canonicalName, "Error onTaskClicked: $e")
    }

    /**
     * The work subscribes on the IO scheduler and observes on the UI scheduler. Success needs no
     * action, and errors print a stack trace before going to ErrorHandler.
     */
    fun onUploadTaskClick(taskModel: TaskModel) {
        if (interactor.isNetworkAvailable) {
            LogBuffer.append(DateFormatter().formatSearchDate(Calendar.getInstance()))
            LogBuffer.append("onUploadTaskClick - updateTasksAndUploadFiles")
            val interactorDisposable = interactor.updateTasksAndUploadFiles(taskModel.taskId)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ /*noOp*/ }, this::handleUploadError)
            interactorDisposable.addDisposable()
        } else {
            LogBuffer.append("onUploadTaskClick - no internet connection")
            viewState.showErrorResource(R.string.network_error_has_no_network_connection)
        }

    }
}

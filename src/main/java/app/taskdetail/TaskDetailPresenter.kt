/*
 * Loads a task by id and passes its status to the view's showTask. The subscription is added via
 * addDisposable.
 */
package app.taskdetail

import app.access.BasePresenter
import app.forms.TaskByIdRepository
import app.localdata.TaskDetail2
import javax.inject.Inject

class TaskDetailPresenter @Inject constructor(private val interactor: TaskByIdRepository) : BasePresenter<TaskDetailView>() {
    fun loadTaskStatus(taskId: Long) {
        addDisposable(
            interactor.getTaskById(taskId)
                .subscribe(
                    ::onTaskLoaded,
                    ::onLoadError)
        )
    }

    private fun onTaskLoaded(taskDetail: TaskDetail2) {
        // A result whose task is null sends nothing to the view.
        taskDetail.task?.let { view.showTask(it.status) }
    }

    // Load errors are ignored; the status icon keeps its current image.
    private fun onLoadError(e: Throwable) {
    }
}

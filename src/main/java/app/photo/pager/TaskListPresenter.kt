/*
 * Presents the list of photo results for a task. On first attach it subscribes to the interactor's
 * result stream and pushes each emitted list to the view. Removals go through the interactor,
 * whose RemovalResult decides whether the view drops one row or the whole list is saved and the
 * screen reset. Loading is shown while each subscription is active, and every subscription is
 * registered with the base presenter for disposal.
 */
package app.photo.pager

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.schedule.SchedulerProvider
import report.task.RemovalResult
import report.task.TaskPhotosManager

class TaskListPresenter(
        private val interactor: TaskPhotosManager,
        private val router: CommandSender,
        private val schedulers: SchedulerProvider,
        private val errorHandler: ErrorHandler
) : BasePresenter<TaskListView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Loading turns on at subscribe and off in doFinally, so it clears on completion, on error
        // and on disposal alike.
        val disposable = interactor.observeBelmeLia()
                .doOnSubscribe { viewState.setLoading(true) }
                .observeOn(schedulers.ui())
                .doFinally { viewState.setLoading(false) }
                .subscribe({ formResultPresentationList ->
                    view.showTaskList(formResultPresentationList)
                    view.notifyDataChanged()
                }) { error -> errorHandler.handleError(error) { errorMessage -> view.showError(errorMessage) } }

        addDisposable(disposable)
    }

    fun refreshTaskList() {
        view.notifyDataChanged()
    }

    private fun saveEmptiedList() {
        // Once the save emits, the router reset closes the screen; the emitted value itself is
        // ignored.
        val disposable = interactor.saveResults()
                .doOnSubscribe { viewState.setLoading(true) }
                .observeOn(schedulers.ui())
                .doFinally { viewState.setLoading(false) }
                .subscribe({ finish -> router.sendReset() }) { error -> errorHandler.handleError(error) { errorMessage -> viewState.showError(errorMessage) } }

        addDisposable(disposable)
    }

    fun onTaskRemoved(positionedModelRoute: Int) {
        // The interactor removes the item first, and the view follows the returned case. For
        // example, REMOVED_FIRST at position 0 drops row 0 and shows the first-item message, while
        // EMPTY leaves the view alone and saves the now empty list.
        val removalResult = interactor.removePhoto(positionedModelRoute)
        when (removalResult) {
            RemovalResult.EMPTY -> saveEmptiedList()
            RemovalResult.REMOVED_FIRST -> {
                view.removeItemAt(positionedModelRoute)
                view.showFirstItemRemoved()
                view.notifyDataChanged()
            }
            RemovalResult.REMOVED_ANY -> {
                view.removeItemAt(positionedModelRoute)
                view.showItemRemoved()
                view.notifyDataChanged()
            }
        }
    }

    fun onAllTasksRemoved() {
        saveEmptiedList()
    }

}

/*
 * Loads the tasks of one epic under the injected filter and pushes them to the view, with the rest
 * of the screen's behaviour coming from TaskDetailsPresenter. Results and errors are delivered on
 * the UI scheduler.
 */
package epics

import app.access.ErrorHandler
import app.access.TaskDetailsPresenter
import app.command.CommandSender
import app.form.model.TaskModel
import app.schedule.SchedulerProvider
import app.tasks.ui.TaskViewModel
import app.tasks5.TaskFilter
import aldalia.com.aldalia.App

class EpicListPresenter(
    private val tasksListInteractor: TaskViewModel,
    router: CommandSender,
    private val schedulers: SchedulerProvider,
    private val errorHandler: ErrorHandler,
    private val taskFilter: TaskFilter
) : TaskDetailsPresenter<EpicListView>(tasksListInteractor, router, schedulers, errorHandler) {

    fun loadEpics(epicId: Long) {
        // Each call opens a new subscription registered through addDisposable. The filter comes
        // from the constructor, not from the caller.
        val disposable = tasksListInteractor.loadTasksForEpic(epicId, taskFilter)
            .observeOn(schedulers.ui())
            .subscribe(this::onEpicsLoaded, this::onLoadError)

        addDisposable(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        App.instance.clearTaskEpicListComponent()
    }

    private fun onEpicsLoaded(epics: List<TaskModel>) {
        viewState.showEpics(epics)
    }

    private fun onLoadError(throwable: Throwable) {
        throwable.printStackTrace()
        // The stack trace is printed first, and then the handler turns the throwable into an error
        // the view can show.
        errorHandler.handleError(throwable) { error -> viewState.showError(error) }
    }
}

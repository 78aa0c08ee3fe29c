/*
 * Drives the task search screen. Typed text goes to the search view model, whose result stream is
 * subscribed once, when the first view attaches. Each result list is shown, with the empty state
 * toggled to match. Work runs on the io2 scheduler and results arrive on the ui scheduler, while
 * back navigation resets the router.
 */
package app.search

import android.util.Log
import app.access.ErrorHandler
import app.access.TaskDetailsPresenter
import app.command.CommandSender
import app.form.model.TaskModel
import app.schedule.SchedulerProvider
import app.tasks.ui.TaskViewModel
import app.tasks3.TaskSearchViewModel

class TaskSearchPresenter(
    router: CommandSender,
    interactor: TaskViewModel,
    private val searchTaskCase: TaskSearchViewModel,
    private val schedulers: SchedulerProvider,
    errorHandler: ErrorHandler
) :
    TaskDetailsPresenter<TaskSearchView>(interactor, router, schedulers, errorHandler) {
    private val router: CommandSender = router
    private val interactor: TaskViewModel = interactor
    private val errorHandler: ErrorHandler = errorHandler

    fun onBackPressed() {
        router.sendReset()
    }

    /** The back arrow of the search bar: the same exit as the back button. */
    fun onMapButtonClicked() = onBackPressed()

    private fun subscribeToSearch() {
        // The subscription is registered through the base presenter's addDisposable, and its
        // errors go to onSearchError.
        addDisposable(
            searchTaskCase.observeSearchResults()
                .subscribeOn(schedulers.io2())
                .observeOn(schedulers.ui())
                .subscribe(
                    { list -> onTasksLoaded(list) },
                    { e -> onSearchError(e) }
                ))
    }

    private fun onTasksLoaded(list: List<TaskModel>) {
        if (list.isEmpty()) {
            viewState.showEmptyState()
        } else {
            viewState.hideEmptyState()
        }
        // The list is always passed on, so an empty result also clears earlier rows.
        viewState.showTasks(list)
    }

    fun onTextChanged(charSequence: CharSequence, count: Int) {
        // A count of 0 clears the screen locally and sends no query.
        if (count == 0) {
            viewState.setLoading4(false)
            viewState.showTasks(listOf())
            viewState.showEmptyState()
        } else {
            searchTaskCase.onSearchTextChanged(charSequence.toString())
            viewState.setLoading4(true)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeToSearch()
    }

    private fun onSearchError(e: Throwable) {
        // Only logs. After an error the RxJava stream has ended, so later text changes bring no
        // results through this subscription.
        Log.e(javaClass.canonicalName, "Error listenerTextSearchChanged: $e")
    }


}

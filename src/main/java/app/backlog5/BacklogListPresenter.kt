/*
 * Loads tasks without dates for one CRM location and sends them to the view, showing the refresh
 * indicator while each request runs. A load starts when a view attaches and again on each refresh.
 * Failures go through ErrorHandler to showError. Each subscription is registered with
 * addDisposable.
 */
package app.backlog5

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.crm2.CrmTaskFilter
import app.task.TaskListInteractor
import app.tasks5.TaskFilter
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask

class BacklogListPresenter(
        private val router: CommandSender,
        private val backlogListInteractor: TaskListInteractor,
        private val errorHandler: ErrorHandler,
        private val taskFilter: TaskFilter,
        private val crmItem: CrmItem
) : BasePresenter<BacklogListView>() {

    /**
     * The filter is built once from crmItem and reused for every load.
     */
    private val request = CrmTaskFilter(location = crmItem)


    override fun attachView(view: BacklogListView) {
        super.attachView(view)
        loadTasks()
    }

    private fun loadTasks() {
        // When the interactor reports no network, no request is made and the view is not touched.
        if (backlogListInteractor.isNetworkAvailable) {
            // Refresh repeats this exact call with the same 10 and 1 arguments, so it reloads the
            // same page rather than fetching more. doFinally hides the indicator after success,
            // error or disposal.
            backlogListInteractor.getTasksWithoutDates(10, 1, taskFilter, request)
                    .doOnSubscribe { showLoadingState() }
                    .doFinally { hideLoadingState() }
                    .subscribe({ handleTasksLoaded(it) }, { handleLoadError(it) })
                    .also { addDisposable(it) }
        }
    }

    private fun handleTasksLoaded(result: PagingResult<List<SimpleTask>>) {
        // Only the list inside PagingResult reaches the view. Any paging data is dropped.
        viewState.showTasks(result.result as List<SimpleTask>)
    }

    private fun handleLoadError(error: Throwable) {
        error.printStackTrace()
        errorHandler.handleError(error) { viewState.showError(it) }
    }

    private fun showLoadingState() {
        viewState.showRefreshing()
    }

    private fun hideLoadingState() {
        viewState.hideRefreshing()
    }

    fun refresh() {
        loadTasks()
    }

    fun navigateBack() {
        // Going back resets the router rather than stepping back one screen.
        router.sendReset()
    }

    fun onTaskClicked(taskId: Long) {
        viewState.openBacklogDetail(taskId)
    }

}

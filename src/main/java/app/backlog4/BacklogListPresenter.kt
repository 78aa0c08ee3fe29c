/*
 * Loads the backlog tasks filtered by the given CrmItem and pushes them to the attached view,
 * toggling its refresh indicator around each request. Loading starts in attachView and runs again
 * on each refresh.
 */
package app.backlog4

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.crm2.CrmTaskFilter
import app.tasks5.TaskFilter
import io.reactivex.disposables.Disposable
import app.task.TaskListInteractor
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

    private val request = CrmTaskFilter(contact = crmItem)

    private fun loadTasks() {
        if (backlogListInteractor.isNetworkAvailable()) {
            // Skipped entirely when no network is available. The spinner shows on subscribe and is
            // hidden in doFinally after success, error or disposal; the subscription is passed to
            // addDisposable.
            backlogListInteractor.loadTasks(10, 1, taskFilter, request)
                .doOnSubscribe { loading -> showLoading(loading) }
                .doFinally { hideLoading() }
                .subscribe(
                    { data -> onTasksLoaded(data) },
                    { throwable -> handleLoadError(throwable) })
                .also { addDisposable(it) }
        }
    }

    override fun attachView(view: BacklogListView) {
        super.attachView(view)
        loadTasks()
    }

    private fun showLoading(disposable: Disposable) {
        view.showRefreshing()
    }

    private fun hideLoading() {
        view.hideRefreshing()
    }

    private fun onTasksLoaded(result: PagingResult<List<SimpleTask>>) {
        // Only the result list inside the paging wrapper is shown, and it replaces the current
        // items.
        view.showTasks(result.result)
    }

    private fun handleLoadError(throwable: Throwable) {
        throwable.printStackTrace()
        // Errors are logged first, then the handler maps them to a message for showError.
        errorHandler.handleError(throwable) { message -> view.showError(message) }
    }

    fun refresh() {
        loadTasks()
    }

    fun goBack() {
        router.sendReset()
    }

    fun openTaskDetail(id: Long) {
        view.openTaskDetail(id)
    }
}

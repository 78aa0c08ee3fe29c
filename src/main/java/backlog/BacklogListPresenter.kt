/*
 * Loads tasks for one CrmItem and pushes them to BacklogListView, showing the refresh indicator
 * for the duration of each request. A load starts when a view attaches and again on every reload.
 * Errors are printed and passed to the error handler. Back navigation and task taps are routed
 * through the router and the view.
 */
package backlog

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.crm2.CrmTaskFilter
import app.task.TaskListInteractor
import app.tasks5.TaskFilter
import io.reactivex.disposables.Disposable
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask

class BacklogListPresenter internal constructor(
    private val router: CommandSender,
    private val backlogListInteractor: TaskListInteractor,
    private val errorHandler: ErrorHandler,
    private val taskFilter: TaskFilter,
    private val crmItem: CrmItem
) : BasePresenter<BacklogListView>() {

    /**
     * Built once per presenter from the item, so every load sends the same request.
     */
    private val request = CrmTaskFilter(asset = crmItem)

    private fun loadTasks() {
        // When offline nothing is requested and the refresh indicator is stopped, so an
        // earlier list stays as it was.
        if (backlogListInteractor.isNetworkAvailable()) {
            // doFinally hides the refresh indicator after both success and error.
            val disposable = backlogListInteractor
                .getTasksWithoutDates(10, 1, taskFilter, request)
                .doOnSubscribe(this::onLoadingStarted)
                .doFinally(this::onLoadingFinished)
                .subscribe(
                    this::onTasksLoaded,
                    this::onLoadError
                )
            addDisposable(disposable)
        } else {
            view.hideRefreshing()
        }
    }

    private fun onLoadError(e: Throwable) {
        e.printStackTrace()
        errorHandler.handleError(e) { view.showError(it) }
    }


    override fun onViewAttached(view: BacklogListView) {
        super.onViewAttached(view)
        loadTasks()
    }

    private fun onLoadingStarted(disposable: Disposable) {
        view.showRefreshing()
    }

    private fun onLoadingFinished() {
        view.hideRefreshing()
    }

    /**
     * Only the result list from the paging wrapper reaches the view, where it replaces the
     * previous items.
     */
    private fun onTasksLoaded(result: PagingResult<List<SimpleTask>>) {
        view.showTasks(result.result)
    }

    fun reload() {
        loadTasks()
    }

    fun navigateBack() {
        router.sendReset()
    }

    fun openTaskDetail(id: Long){
        view.openTaskDetail(id)
    }
}

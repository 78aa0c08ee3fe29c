/*
 * Loads tasks for one CRM item, using the fixed arguments 10 and 1, whenever a view attaches or a
 * refresh is requested. One CrmTaskFilter is built from the CRM item and reused for every request.
 * Back navigation sends a reset through the router, and opening a task is passed straight back to
 * the view.
 */
package app.backlog

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.crm2.CrmTaskFilter
import app.tasks5.TaskFilter
import app.task.TaskListInteractor
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

class BacklogPresenter(
    private val router: CommandSender,
    private val backlogListInteractor: TaskListInteractor,
    private val errorHandler: ErrorHandler,
    private val taskFilter: TaskFilter,
    private val crmItem: CrmItem
) : BasePresenter<BacklogView>() {

    private val request: CrmTaskFilter = CrmTaskFilter(crmItem = crmItem)

    override fun attachView(view: BacklogView) {
        super.attachView(view)
        loadTasks()
    }

    private fun loadTasks() {
        // With no network the load is skipped silently: no loading indicator and no error are
        // shown.
        if (backlogListInteractor.isNetworkAvailable()) {
            // doFinally hides the indicator after success and after error alike. addDisposable
            // registers the subscription so it is disposed together with the presenter.
            addDisposable(
                backlogListInteractor.getTasksWithoutDates(10, 1, taskFilter, request)
                    .doOnSubscribe { view().showLoading() }
                    .doFinally { view().hideLoading() }
                    .subscribe(
                        { view().showTasks(it.result) },
                        {
                            it.printStackTrace(); errorHandler.handleError(it) {
                            view().showError(it)
                        }
                        })
            )
        }
    }

    fun refresh() {
        loadTasks()
    }

    fun navigateBack() {
        router.sendReset()
    }

    fun openTask(id: Long) {
        view().openBacklogDetail(id)
    }
}

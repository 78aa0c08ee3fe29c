/*
 * Drives the assignee screen. It loads pages of 20 assignees through the interactor, keeps the
 * last page response so it knows the total count and the next page number, and tracks the single
 * selected assignee. Network work runs on the io scheduler, and results reach the view on the main
 * thread. Each confirm or back action resets the router.
 */
package app.tasks.assignee

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.constants.AnRoute
import app.task.create.CreateTaskAssigneeInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskAssigneeWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel

class AssigneePresenter(private val router: CommandSender,
                        private val interactor: CreateTaskAssigneeInteractor,
                        private val errorHandler: ErrorHandler)
    : BasePresenter<AssigneeView>() {

    /**
     * Null until the user picks an assignee or one is restored; confirmSelection returns an
     * assignee only while this is set.
     */
    private var selectedAssignee: CreateTaskListAssigneeModel? = null

    /**
     * The most recent page response; totalCount and loadNextPage read from it.
     */
    private var lastWrapper: CreateTaskAssigneeWrapper? = null

    private fun loadAssigneePage(page: Int, success: (CreateTaskAssigneeWrapper) -> Unit) {
        // The subscription is registered through addDisposable, and the query string is empty. The
        // loading view is toggled when the request starts and again when it finishes, whether it
        // succeeds or fails. On failure the error handler turns the error into a message for
        // view.showError.
        addDisposable(
                interactor.getAssigneeList(20, page, "")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe {
                            onLoadStart(it)
                        }
                        .doFinally {
                            onLoadEnd()
                        }
                        .subscribe({
                            success(it)
                        }, {
                            errorHandler.handleError(it) { message -> view.showError(message) }
                        })
        )
    }

    fun loadFirstPage() {
        // Clears the list first, then replaces it with page 1 when that page arrives.
        view.showRetry()
        loadAssigneePage(1) {
            setLastWrapper(it)
            view.showAssignees(it.results)
        }
    }

    fun confirmSelection() {
        selectedAssignee?.let {
            view.returnAssignee(it)
        }
        // The router is reset whether or not an assignee was returned.
        router.sendReset()
    }

    fun totalCount(): Int {
        return lastWrapper?.count ?: 0
    }

    fun loadNextPage() {
        // Falls back to page 1 when there is no response yet or it has no nextPage; a response
        // with nextPage 3 makes this load page 3 and append it to the list.
        val page = lastWrapper?.nextPage ?: 1
        loadAssigneePage(page) {
            setLastWrapper(it)
            view.appendAssignees(it.results)
        }
    }

    fun selectAssignee(assignee: CreateTaskListAssigneeModel) {
        this.selectedAssignee = assignee
        view.setSelectedAssignee(assignee)
    }

    fun goBack() {
        router.sendReset()
    }

    private fun setLastWrapper(wrapper: CreateTaskAssigneeWrapper) {
        this.lastWrapper = wrapper
    }

    private fun onLoadStart(disposable: Disposable) {
        view.hideLoading()
    }

    private fun onLoadEnd() {
        view.showLoading()
    }

    fun openSearchScreen() {
        // Runs before navigation so the fragment's result listener is in place before the search
        // screen can post its result.
        view.openSearch()
        router.sendProperty(AnRoute)
    }

    fun restoreSelection(item: CreateTaskListAssigneeModel?) {
        // A null item clears the selection but leaves the view unchanged.
        selectedAssignee = item

        item?.let {
            view.setSelectedAssignee(it)
        }
    }
}

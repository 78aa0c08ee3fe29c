/*
 * Presenter that pages through the list of assignees and keeps track of which assignees the user
 * has picked. refresh clears the view and loads page 1 as a fresh list. loadNextPage asks for the
 * page named by the last response and appends it to the list. Both go through loadPage, which
 * fetches on the io scheduler, delivers results on the main thread, and shows and hides the
 * loading state around the request. The last response is kept in wrapper, which supplies both the
 * next page number and the total count. Confirming the selection returns it to the view and then
 * resets the router.
 */
package app.assignees

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.constants.CommandProperty
import app.task.create.CreateTaskAssigneeInteractor
import extensions.replaceAll
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskAssigneeWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CreateTaskAssigneePresenter(
    private val router: CommandSender,
    private val interactor: CreateTaskAssigneeInteractor,
    private val errorHandler: ErrorHandler
) : BasePresenter<CreateTaskAssigneeView>() {

    /**
     * Holds the last page response; it is null until the first load succeeds, so getTotalCount
     * returns 0 and loadNextPage requests page 1.
     */
    private var wrapper: CreateTaskAssigneeWrapper? = null
    private var selectedAssignees: MutableList<CreateTaskListAssigneeModel> = ArrayList()

    fun refresh() {
        view().resetList()
        loadPage(1) {
            storeWrapper(it)
            view().showAssignees(it.results)
        }
    }

    fun goBack() {
        router.sendReset()
    }

    /**
     * contains and remove compare by equals, so toggling an equal item a second time removes it;
     * newly picked items are appended at the end.
     */
    fun toggleAssignee(item: CreateTaskListAssigneeModel) {
        if (selectedAssignees.contains(item)) {
            selectedAssignees.remove(item)
        } else {
            selectedAssignees.add(item)
        }

        view().showSelection(selectedAssignees)
    }

    fun confirmSelection() {
        // The view receives the selection before the router reset is sent.
        view().returnSelection(selectedAssignees)
        router.sendReset()
    }

    fun proceed() {
        view().showSaving()
        router.sendProperty(CommandProperty.PROCEED)
    }

    fun setSelectedAssignees(items: List<CreateTaskListAssigneeModel>) {
        selectedAssignees.replaceAll(items)
        view().showSelection(selectedAssignees)
    }

    private fun storeWrapper(newWrapper: CreateTaskAssigneeWrapper) {
        wrapper = newWrapper
    }

    private fun onLoadStarted() {
        view().showLoading()
    }

    private fun onLoadFinished() {
        view().hideLoading()
    }

    private fun onLoadError(e: Throwable) {
        errorHandler.handleError(e) {
            view().showError(it)
        }
    }

    fun getTotalCount() = wrapper?.count ?: 0

    fun loadNextPage() {
        // If no page has loaded yet, or the wrapper's nextPage is null, page 1 is requested; after
        // a response whose nextPage is 3, page 3 is fetched and appended.
        val nextPage = wrapper?.nextPage ?: 1

        loadPage(nextPage) {
            storeWrapper(it)
            view().appendAssignees(it.results)
        }
    }

    private fun deliverWrapper(onPageLoaded: (CreateTaskAssigneeWrapper) -> Unit, wrapper: CreateTaskAssigneeWrapper) {
        onPageLoaded(wrapper)
    }

    // Loads one page of 20 assignees with an empty search query
    private fun loadPage(pageNumber: Int, onPageLoaded: (CreateTaskAssigneeWrapper) -> Unit) {
        // The callbacks run on the main thread, so the view calls inside them happen on the UI
        // thread. doFinally hides the loading state whether the request succeeds, fails or is
        // disposed.
        val disposable = interactor.getAssigneeList(20, pageNumber, "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { this.onLoadStarted() }
            .doFinally { this.onLoadFinished() }
            .subscribe({ this.deliverWrapper(onPageLoaded, it) }, {
                this.onLoadError(it)
            })
        // The subscription is handed to BasePresenter through addDisposable.
        addDisposable(disposable)
    }
}

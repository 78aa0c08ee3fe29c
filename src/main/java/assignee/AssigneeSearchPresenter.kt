/*
 * Drives the assignee search: query text is debounced and turned into first-page requests, and the
 * scroll listener pulls further pages. The last response is kept to give the total count and the
 * next page number. selectedAssignee holds the tapped row until confirmSelection returns it to the
 * view and resets the router. Requests run on the io scheduler, and view updates from responses
 * are delivered on the main thread.
 */
package assignee

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.task.create.CreateTaskAssigneeInteractor
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskAssigneeWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel

class AssigneeSearchPresenter(
    private val router: CommandSender,
    private val interactor: CreateTaskAssigneeInteractor,
    private val errorHandler: ErrorHandler
) : BasePresenter<AssigneeSearchView>() {

    /**
     * Set by a row tap and kept until another tap replaces it; confirmSelection does nothing while
     * it is null.
     */
    private var selectedAssignee: CreateTaskListAssigneeModel? = null
    /**
     * Latest response from either the search or paging; null until the first one arrives, which
     * makes getTotalCount 0 and the next page 1.
     */
    private var assigneeWrapper: CreateTaskAssigneeWrapper? = null
    private val querySubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Updated at once on every non-empty edit, not after the debounce, and read by loadNextPage.
     */
    private var query: String = ""

    override fun onStart() {
        super.onStart()
        // Example: typing "a" then "ab" within 800 ms sends only "ab". switchMapSingle disposes a
        // still-running request when a newer query passes the debounce, so stale results are not
        // shown. doOnError reports a failure, and retry resubscribes to querySubject so later
        // queries still search. PublishSubject does not replay, so text sent before this
        // subscription is lost.
        querySubject
            .debounce(800, TimeUnit.MILLISECONDS)
            .filter { isQueryValid(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .map { onDebounced(it) }
            .observeOn(Schedulers.io())
            .switchMapSingle { searchRequest(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { onSearchError(it) }
            .retry()
            .subscribe({ onInitialSearchResults(it) }, { onSearchError(it) })
            .addToDisposables()
    }

    fun loadNextPage() {
        // Example: after a response with nextPage 3, this asks for page 3 with 20 items, the same
        // page size searchRequest uses.
        val page = assigneeWrapper?.nextPage ?: 1

        interactor.getAssigneeList(20, page, query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onPageLoadStarted(it) }
            .doFinally { onPageLoadFinished() }
            .subscribe({ onSearchResults(it) }, { onPageLoadError(it) })
            .addToDisposables()
    }

    fun selectAssignee(item: CreateTaskListAssigneeModel) {
        selectedAssignee = item
        view.highlightAssignee(item)
    }

    fun confirmSelection() {
        selectedAssignee?.let { selectedCurrency ->
            view.returnSelectedAssignee(selectedCurrency)
            router.sendReset()
        }
    }

    /**
     * Empty text hides the clear button, shows the no-results group and clears the list without
     * emitting, so query keeps its last non-empty value.
     */
    fun onQueryChanged(text: String) {
        view.setClearButtonVisible(text.isNotEmpty())
        view.setNoResultsVisible(text.isEmpty())

        if (text.isNotEmpty()) {
            query = text
            querySubject.onNext(text)
        } else {
            view.showLoadMoreIndicator()
        }
    }

    fun navigateBack() {
        router.sendReset()
    }

    /**
     * Total from the last response, or 0 before any response.
     */
    fun getTotalCount(): Int = assigneeWrapper?.count ?: 0

    private fun isQueryValid(text: String): Boolean {
        return text.isNotEmpty()
    }

    private fun onDebounced(text: String): String {
        view.showLoading()
        return text
    }

    private fun searchRequest(text: String): Single<CreateTaskAssigneeWrapper> {
        return interactor.getAssigneeList(20, 1, text)
    }

    /**
     * First-page handler: replaces the list and shows the no-results group only when this page is
     * empty.
     */
    private fun onInitialSearchResults(wrapper: CreateTaskAssigneeWrapper) {
        assigneeWrapper = wrapper
        view.hideLoading()
        view.setNoResultsVisible(wrapper.results.isEmpty())
        view.showAssignees(wrapper.results)
    }

    /**
     * Paging handler: appends the rows, and swapping the wrapper advances nextPage for the next
     * call.
     */
    private fun onSearchResults(wrapper: CreateTaskAssigneeWrapper) {
        assigneeWrapper = wrapper
        view.appendAssignees(wrapper.results)
    }

    private fun onSearchError(e: Throwable) {
        errorHandler.handleError(e) { view.showError(it) }
    }

    private fun onPageLoadStarted(d: Disposable) {
        view.showLoading()
    }

    private fun onPageLoadFinished() {
        view.hideLoading()
    }

    private fun onPageLoadError(e: Throwable) {
        errorHandler.handleError(e) { view.showError(it) }
    }

}

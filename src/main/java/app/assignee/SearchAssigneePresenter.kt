/*
 * Drives assignee search: typed text flows through a debounced Rx stream into first-page requests
 * of 20 items, and scrolling requests further pages of the stored query. The latest response
 * supplies totalCount and the next page number. Each first page replaces the view's list, and each
 * later page extends it. Selected assignees build up across searches and are returned to the
 * caller on confirm.
 */
package app.assignee

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.task.create.CreateTaskAssigneeInteractor
import java.util.concurrent.TimeUnit
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskAssigneeWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

class SearchAssigneePresenter(
    private val router: CommandSender,
    private val interactor: CreateTaskAssigneeInteractor,
    private val errorHandler: ErrorHandler
) : BasePresenter<SearchAssigneeView>() {

    /**
     * Most recent page response. loadNextPage reads its nextPage, and the fragment's scroll
     * listener reads its count through totalCount.
     */
    private var lastResponse: CreateTaskAssigneeWrapper? = null
    private val searchSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * Last non-empty search text, reused by loadNextPage so that later pages match the results on
     * screen.
     */
    private var query = ""
    private var selectedItems = mutableListOf<CreateTaskListAssigneeModel>()

    val totalCount: Int
        get() = lastResponse?.count ?: 0

    /**
     * Membership uses the model's equals, so tapping an item that is already selected removes it.
     * The view receives this same mutable list.
     */
    fun toggleSelection(item: CreateTaskListAssigneeModel) {
        if (selectedItems.contains(item)) selectedItems.remove(item) else selectedItems.add(item)
        view.setSelectedAssignees(selectedItems)
    }

    /**
     * With nothing selected the tap is ignored and the screen stays open.
     */
    fun confirmSelection() {
        if (!selectedItems.isNullOrEmpty()) {
            view.returnSelectedAssignees(selectedItems)
            router.sendReset()
        }
    }

    fun onSearchTextChanged(text: String) {
        view.setClearButtonVisible(text.isNotEmpty())
        view.setNoResultsVisible(text.isEmpty())
        if (text.isNotEmpty()) {
            query = text
            searchSubject.onNext(text)
        } else {
            view.clearResults()
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Text must stay unchanged for 800 ms before a search starts. The loading indicator is
        // shown on the main thread, the page-1 request runs on io, and results come back on the
        // main thread. After an error, retry resubscribes so that later typing still triggers
        // searches.
        val disposable = searchSubject
                .debounce(800, TimeUnit.MILLISECONDS)
                .filter { text -> return@filter isValidQuery(text) }
                .observeOn(AndroidSchedulers.mainThread())
                .map { text -> return@map onSearchStarted(text) }
                .observeOn(Schedulers.io())
                .flatMapSingle { text -> requestSearch(text) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { error -> this.onSearchError(error) }
                .retry()
                .subscribe({ searchResponse -> this.onSearchResult(searchResponse) }) { error -> this.onSearchError(error) }
        addDisposable(disposable)
    }

    fun loadNextPage() {
        // Falls back to page 1 when there is no response yet or the response has no nextPage. For
        // example, after a search whose response has nextPage 2, this requests page 2 with size 20
        // and the stored query.
        val requestLoadId = lastResponse?.nextPage?: 1
        val disposable = interactor.getAssigneeList(20, requestLoadId, query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { d -> onNextPageStarted() }
                .doFinally { onNextPageFinished() }
                .subscribe({ listResponse -> onNextPageLoaded(listResponse) }) { error -> onNextPageError(error) }
        addDisposable(disposable)
    }

    private fun onNextPageFinished() {
        view.hideLoading()

    }

    private fun onNextPageLoaded(response: CreateTaskAssigneeWrapper) {
        this.lastResponse = response
        view.appendResults(response.results)

    }

    private fun onNextPageError(error: Throwable) {
        errorHandler.handleError(error) { message -> view.showError(message) }

    }

    private fun onNextPageStarted() {
        view.showLoading()

    }

    private fun isValidQuery(query: String): Boolean {
        return query.length > 0
    }

    private fun onSearchStarted(text: String): String {
        view.showLoading()
        return text
    }

    private fun requestSearch(text: String): SingleSource<CreateTaskAssigneeWrapper> {
        return interactor.getAssigneeList(20, 1, text)
    }

    private fun onSearchResult(response: CreateTaskAssigneeWrapper) {
        this.lastResponse = response
        view.hideLoading()
        view.setNoResultsVisible(response.results.isEmpty())
        view.showAssignees(response.results)
    }

    private fun onSearchError(error: Throwable) {
        errorHandler.handleError(error) { message -> view.showError(message) }
    }

    fun goBack() {
        router.sendReset()
    }


}

package app.assignee

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.task.create.CreateTaskAssigneeInteractor
import java.util.concurrent.TimeUnit
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskAssigneeWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel

/**
 * Drives debounced assignee search, paging and multi-selection.
 */
class SearchAssigneePresenter(
    private val router: CommandSender,
    private val interactor: CreateTaskAssigneeInteractor,
    private val errorHandler: ErrorHandler
) : BasePresenter<SearchAssigneeView>() {

    private var lastResponse: CreateTaskAssigneeWrapper? = null
    private val searchSubject: l9.b_2<String> = l9.b_2.u0()
    private var query = ""
    /**
     * Selection survives new searches; toggling relies on item equality.
     */
    private var selectedItems = mutableListOf<CreateTaskListAssigneeModel>()

    /**
     * Zero until the first response arrives.
     */
    val totalCount: Int
        get() = lastResponse?.count ?: 0

    fun toggleSelection(item: CreateTaskListAssigneeModel) {
        if (selectedItems.contains(item)) selectedItems.remove(item) else selectedItems.add(item)
        view.setSelectedAssignees(selectedItems)
    }

    fun confirmSelection() {
        // Confirming with nothing selected does nothing and stays on the screen.
        if (!selectedItems.isNullOrEmpty()) {
            view.returnSelectedAssignees(selectedItems)
            router.sendReset()
        }
    }

    /**
     * Empty text clears results without a request; other text feeds the debounced stream.
     */
    fun onSearchTextChanged(text: String) {
        view.setClearButtonVisible(text.isNotEmpty())
        view.setNoResultsVisible(text.isEmpty())
        if (text.isNotEmpty()) {
            query = text
            searchSubject.c(text)
        } else {
            view.clearResults()
        }
    }

    override fun onViewReady() {
        super.onViewReady()
        // Waits 800 ms after typing, skips empty text, shows loading, runs the request off the
        // main thread, and returns to the main thread for results.
        val disposable = searchSubject
                .i(800, TimeUnit.MILLISECONDS)
                .x { text -> return@x isValidQuery(text) }
                .W(o8.a_2.a())
                .U { text -> return@U onSearchStarted(text) }
                .W(k9.a_2.c())
                .K { text -> requestSearch(text) }
                .k0(k9.a_2.c())
                .W(o8.a_2.a())
                .h0({ searchResponse -> this.onSearchResult(searchResponse) }) { error -> this.onSearchError(error) }
        addDisposable(disposable)
    }

    fun loadNextPage() {
        // Starts at page 1 if no response yet; pages hold 20 items and use the last search text.
        val requestLoadId = lastResponse?.nextPage?: 1
        val disposable = interactor.getAssigneeList(20, requestLoadId, query)
                .D(k9.a_2.c())
                .x(o8.a_2.a())
                .i { d -> onNextPageStarted() }
                .g { onNextPageFinished() }
                .B({ listResponse -> onNextPageLoaded(listResponse) }) { error -> onNextPageError(error) }
        addDisposable(disposable)
    }

    private fun onNextPageFinished() {
        view.hideLoading()

    }

    /**
     * Stores the response so the next call reads its nextPage and count.
     */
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

    private fun requestSearch(text: String): m8.y_2<CreateTaskAssigneeWrapper> {
        return interactor.getAssigneeList(20, 1, text)
    }

    /**
     * A new search replaces the list instead of appending.
     */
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

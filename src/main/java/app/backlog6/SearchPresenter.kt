/*
 * Drives the task search screen. Text changes start searches, and results reach the view only
 * through one observeSearch subscription made when the first view attaches. The last received page
 * is kept in searchPage, whose count and next fields feed the fragment's scroll checks and the
 * next page request. Back and row taps become router commands.
 */
package app.backlog6

import android.util.Log
import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.constants.TaskTabRoute
import app.schedule.SchedulerProvider
import app.tasks3.TaskSearchRepository
import aldalia.com.aldalia.App
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask

class SearchPresenter(
    private val router: CommandSender,
    private val errorHandler: ErrorHandler,
    private val searchBacklogCase: TaskSearchRepository,
    private val schedulers: SchedulerProvider
) : BasePresenter<SearchView2>() {
    /**
     * Last page received from observeSearch. It is reset to null whenever the query changes, so
     * resultCount drops to 0.
     */
    private var searchPage: PagingResult<List<SimpleTask>>? = null
    private var query: String? = null

    override fun onDestroy() {
        super.onDestroy()
        App.instance.orderingCatalogComponent()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        subscribeToSearch()
    }

    private fun subscribeToSearch() {
        addDisposable(
            searchBacklogCase.observeSearch()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ result: PagingResult<List<SimpleTask>> ->
                    searchPage = result
                    if (result.result.isEmpty()) {
                        view.showNoResults()
                    } else {
                        view.hideNoResults()
                    }
                    view.showSearchResults(result.result)
                }, { e: Throwable ->
                    Log.e(this.javaClass.canonicalName, "Error listenerTextSearchChanged: $e")
                })
        )
    }

    fun onSearchTextChanged(s: CharSequence, length: Int) {
        // Identical text is ignored, so a repeated call with the same content starts no second
        // request.
        if (query == s.toString()) {
            return
        }
        query = s.toString()
        searchPage = null
        if (length == 0) {
            view.setClearIconVisible(false)
            view.showSearchResults(emptyList())
            view.showNoResults()
        } else {
            // searchPage was set to null just above, so this always resolves to page 1: a new
            // query starts from the first page, at 20 results per request.
            val page = searchPage?.next ?: 1
            searchBacklogCase.search(s.toString(), 20, page)
            view.setClearIconVisible(true)
        }
    }

    fun onBackClicked() {
        router.sendReset()
    }

    val resultCount: Int
        get() = if (searchPage == null) 0 else searchPage!!.count

    fun loadNextPage() {
        // Continues the current query from searchPage.next. With no query yet it searches an empty
        // string, and with no page yet it asks for page 1.
        val query = this.query ?: ""
        val page = searchPage?.next ?: 1
        searchBacklogCase.search(query, 20, page)
    }

    fun openTask(id: Long) {
        router.sendProperty(TaskTabRoute(id))
    }

}

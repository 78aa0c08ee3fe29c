package app.crm.list2

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import crm2.CrmItemsProvider
import l9.b_2
import p8.c_2
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.presentation.ui.main.crm.CrmTab
import app.ui.main.ResultType
import java.util.concurrent.TimeUnit

/**
 * Keeps the query, the last page result and the selection for one search screen.
 */
class CrmSearchPresenter(
    private val router: CommandSender,
    private val crmCategory: ResultType,
    private val crmCommonInteractor: CrmItemsProvider,
    private val errorHandler: ErrorHandler,
    private val crmTab: CrmTab?,
    private val locations: List<Int>?,
    private val client: List<Int>?,
    private val contact: List<Int>?,
    private val asset: List<Int>?,
    private val fromCache: Boolean?
) : BasePresenter<CrmSearchView>() {

    private var lastPagingResult: PagingResult<List<CrmItem>>? = null
    /**
     * Carries non-empty query texts into the search chain set up in onViewAttached.
     */
    private val searchSubject: b_2<String> = b_2.u0()
    private var query: String = ""
    private var selectedItems = mutableListOf<CrmItem>()

    /**
     * Zero until the first page arrives, for example before any query is typed.
     */
    val totalCount: Int
        get() = lastPagingResult?.count ?: 0

    fun navigateBack() {
        router.sendReset()
    }

    fun toggleItemSelection(item: CrmItem) {
        // Membership uses CrmItem equality, so an equal item already in the list is removed
        // instead of added again.
        if (selectedItems.contains(item)) {
            selectedItems.remove(item)
        } else {
            selectedItems.add(item)
        }
        view.updateSelection(selectedItems)
    }

    fun confirmSelection() {
        // An empty selection is ignored: nothing is returned and the screen stays open.
        if (selectedItems.isNotEmpty()) {
            view.returnSelectedItems(selectedItems)
            router.sendReset()
        }
    }

    fun onQueryTextChanged(text: String) {
        view.setClearButtonVisible(text.isNotEmpty())
        view.setNoResultsVisible(text.isEmpty())

        // Empty text neither updates query nor emits, so a later loadNextPage still uses the
        // previous non-empty query.
        if (text.isNotEmpty()) {
            query = text
            searchSubject.c(text)
        } else {
            view.showNoMoreItems()
        }
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // Texts are handled 800 ms apart; the chain is subscribed on each attach and its
        // disposable is tracked by the base presenter.
        searchSubject.i(800, TimeUnit.MILLISECONDS)
            .k0(k9.a_2.c())
            .W(o8.a_2.a())
            .q { onSearchEmitted(it) }
            .I { searchPage(it) }
            .W(o8.a_2.a())
            .h0(
                this::onSearchLoaded,
                this::onSearchError
            )
            .let { addDisposable(it) }
    }

    fun loadNextPage() {
        // Without a previous result this starts at page 1. Pages are always 20 items.
        val page = lastPagingResult?.next ?: 1
        crmCommonInteractor
            .fetchCrmItems(
                crmCategory,
                20,
                page,
                crmTab,
                query,
                locations,
                client,
                contact,
                asset,
                fromCache ?: false
            )
            .w(k9.a_2.c())
            .q(o8.a_2.a())
            .g { onNextPageStarted(it) }
            .e { onNextPageFinished() }
            .t(
                this::onNextPageLoaded,
                this::onNextPageError
            )
            .let { addDisposable(it) }
    }

    /**
     * A new query always starts at page 1 with the text it was emitted with.
     */
    private fun searchPage(q: String): m8.n_2<PagingResult<List<CrmItem>>> =
        crmCommonInteractor
            .fetchCrmItems(
                crmCategory,
                20,
                1,
                crmTab,
                q,
                locations,
                client,
                contact,
                asset,
                fromCache ?: false
            )

    private fun onSearchEmitted(s: String) {
        view.hideLoadingFooter()
    }

    private fun onSearchLoaded(v: PagingResult<List<CrmItem>>) {
        // Replaces the stored result, so the count and next page now describe the new query.
        lastPagingResult = v
        view.showLoadingFooter()
        view.setNoResultsVisible(v.result.isEmpty())
        view.showItems(v.result)
    }

    private fun onSearchError(e: Throwable) {
        errorHandler.handleError(e) { view.showError(it) }
    }

    private fun onNextPageStarted(d: c_2) {
        view.hideLoadingFooter()
    }

    private fun onNextPageFinished() {
        view.showLoadingFooter()
    }

    private fun onNextPageLoaded(v: PagingResult<List<CrmItem>>) {
        // The newer result drives the next page number and the total used by the scroll listener.
        lastPagingResult = v
        view.appendItems(v.result)
    }

    private fun onNextPageError(e: Throwable) {
        errorHandler.handleError(e) { view.showError(it) }
    }
}

/*
 * Runs a paged, multi-select search over CRM items for one category and a fixed set of filter
 * lists. Text changes go into a subject that, once onViewAttached has subscribed, is debounced by
 * 800 ms and turned into a first-page fetch. Later pages come from loadNextPage, which continues
 * from lastPagingResult and the stored query. Both paths fetch on the io scheduler, deliver on the
 * main thread and register their subscriptions with addDisposable. Selection is a separate list,
 * toggled from the view and handed back on confirm.
 */
package app.crm.list2

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import crm2.CrmItemsProvider
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposable
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import aldalia.com.aldalia.presentation.ui.main.crm.CrmTab
import app.ui.main.ResultType
import java.util.concurrent.TimeUnit
import io.reactivex.MaybeSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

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

    /**
     * Holds the latest page from either a new search or a next-page load, and supplies both
     * totalCount and the next page number. It is null until the first result arrives, so
     * totalCount starts at 0.
     */
    private var lastPagingResult: PagingResult<List<CrmItem>>? = null
    /**
     * A PublishSubject keeps no value, so text emitted before onViewAttached subscribes is never
     * searched.
     */
    private val searchSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * The last non-empty query, which loadNextPage reuses. Emptying the field leaves it unchanged.
     */
    private var query: String = ""
    private var selectedItems = mutableListOf<CrmItem>()

    val totalCount: Int
        get() = lastPagingResult?.count ?: 0

    fun navigateBack() {
        router.sendReset()
    }

    /**
     * Membership uses CrmItem equality: an item already in the list is removed, and otherwise it
     * is appended. The whole list then goes back to the view.
     */
    fun toggleItemSelection(item: CrmItem) {
        if (selectedItems.contains(item)) {
            selectedItems.remove(item)
        } else {
            selectedItems.add(item)
        }
        view.updateSelection(selectedItems)
    }

    fun confirmSelection() {
        // Does nothing when no item is selected, so confirming without a choice neither returns a
        // result nor leaves the screen.
        if (selectedItems.isNotEmpty()) {
            view.returnSelectedItems(selectedItems)
            router.sendReset()
        }
    }

    /**
     * Empty text shows the no-results group and clears the list without searching. Non-empty text
     * hides the group, shows the clear button and is searched after the debounce.
     */
    fun onQueryTextChanged(text: String) {
        view.setClearButtonVisible(text.isNotEmpty())
        view.setNoResultsVisible(text.isEmpty())

        if (text.isNotEmpty()) {
            query = text
            searchSubject.onNext(text)
        } else {
            view.showNoMoreItems()
        }
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // Typing "ab" then "abc" within 800 ms searches only "abc". switchMapMaybe drops a fetch
        // still running when a newer query arrives, so results for an older query are not shown.
        searchSubject.debounce(800, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { onSearchEmitted(it) }
            .switchMapMaybe { searchPage(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::onSearchLoaded,
                this::onSearchError
            )
            .let { addDisposable(it) }
    }

    fun loadNextPage() {
        // Requests page 1 when there is no last result or its next is null, and otherwise uses
        // that next value. The page size is 20, the same as in searchPage.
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
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { onNextPageStarted(it) }
            .doFinally { onNextPageFinished() }
            .subscribe(
                this::onNextPageLoaded,
                this::onNextPageError
            )
            .let { addDisposable(it) }
    }

    /**
     * Always fetches page 1 for the given query. Errors are reported and then turned into
     * completion, so one failed request does not end the debounced search stream.
     */
    private fun searchPage(q: String): MaybeSource<PagingResult<List<CrmItem>>> =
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
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { onSearchError(it) }
            .onErrorComplete()

    private fun onSearchEmitted(s: String) {
        view.hideLoadingFooter()
    }

    /**
     * A fresh search replaces both the list and the paging state. The no-results group is shown
     * only when the page comes back empty.
     */
    private fun onSearchLoaded(v: PagingResult<List<CrmItem>>) {
        lastPagingResult = v
        view.showLoadingFooter()
        view.setNoResultsVisible(v.result.isEmpty())
        view.showItems(v.result)
    }

    private fun onSearchError(e: Throwable) {
        errorHandler.handleError(e) { view.showError(it) }
    }

    private fun onNextPageStarted(d: Disposable) {
        view.hideLoadingFooter()
    }

    private fun onNextPageFinished() {
        view.showLoadingFooter()
    }

    /**
     * Appends rather than replaces, and the new result becomes the basis for the next loadNextPage
     * call.
     */
    private fun onNextPageLoaded(v: PagingResult<List<CrmItem>>) {
        lastPagingResult = v
        view.appendItems(v.result)
    }

    private fun onNextPageError(e: Throwable) {
        errorHandler.handleError(e) { view.showError(it) }
    }
}

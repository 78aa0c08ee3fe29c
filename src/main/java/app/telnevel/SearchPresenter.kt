/*
 * Searches CRM items for a fixed category and tab and drives a SearchView. Typed text is
 * debounced, and a non-empty query fetches page 1 of 20 items on an IO thread, replacing the list.
 * Scrolling calls loadNextPage, which reuses the last query and the next page of the stored paging
 * result. Selection is kept here until confirmed.
 */
package app.telnevel

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.ui.main.CrmTab
import app.ui.main.ResultType
import crm2.CrmItemsProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

class SearchPresenter(
    private val router: CommandSender,
    private val crmCommonInteractor: CrmItemsProvider,
    private val crmCategory: ResultType,
    private val crmTab: CrmTab,
    private val errorHandler: ErrorHandler
) : BasePresenter<SearchView>() {

    /**
     * The last server page. It supplies the total count for paging and the next page number.
     */
    private var pagingResult: PagingResult<List<CrmItem>>? = null
    private var selectedItem: CrmItem? = null
    private val querySubject: PublishSubject<String> = PublishSubject.create()
    /**
     * The last non-empty query, so that later pages match what the list shows.
     */
    private var query: String = ""

    fun getTotalCount() = pagingResult?.count ?: 0

    /**
     * The subscription lives from attach until the presenter's disposables are released. A query
     * is sent only when the text has stayed unchanged for 800 ms, and empty text never reaches the
     * server.
     */
    override fun onAttach() {
        super.onAttach()
        addDisposable(querySubject
            .debounce(800L, TimeUnit.MILLISECONDS)
            .filter { it.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // showLoading must run on the main thread, so the stream moves there for this step
                // and then goes back to IO for the request.
                view.showLoading()
                it
            }
            .observeOn(Schedulers.io())
            .flatMapSingle { crmCommonInteractor.fetchCrmItems(crmCategory, 20, 1, crmTab, it, isFiltered = false) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                pagingResult = it
                view.hideLoading()
                view.setNoResultVisible(it.result.isEmpty())
                view.showItems(it.result)
            }, {
                errorHandler.handleError(it) { message ->
                    view.showErrorMessage(message)
                }
            }))
    }

    fun loadNextPage() {
        // With no page loaded yet this asks for page 1.
        val nextPage = pagingResult?.next ?: 1
        addDisposable(crmCommonInteractor.fetchCrmItems(crmCategory, 20, nextPage, crmTab, query, isFiltered = false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribe({
                pagingResult = it
                view.appendItems(it.result)
            }, {
                errorHandler.handleError(it) { message ->
                    view.showErrorMessage(message)
                }
            }))
    }

    fun closeSearch() = router.sendReset()

    /**
     * Without a prior selectItem call, this only resets navigation and delivers no result.
     */
    fun confirmSelection() {
        router.sendReset()
        selectedItem?.let { view.setFragmentResult(crmCategory.key, it) }
    }

    fun selectItem(item: CrmItem) {
        selectedItem = item
        view.onItemSelected(item)
    }

    fun onQueryChanged(search: String) {
        view.setClearButtonVisible(search.isNotEmpty())
        // Empty text is never pushed to the subject, so clearing shows the no-result state at once
        // without a request.
        if (search.isEmpty()) {
            view.setNoResultVisible(true)
            view.clearResults()
        } else {
            view.setNoResultVisible(false)
            query = search
            querySubject.onNext(search)
        }
    }
}

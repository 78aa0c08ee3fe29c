/*
 * Loads CRM items page by page from CrmItemsProvider using the fixed category, screen and id
 * filters, and drives a CrmView with them. It remembers the last PagingResult, which supplies the
 * total count and the next page number, and it remembers the selected item. Confirm sends that
 * item back through the view, then resets the router.
 */
package crm

import app.access.BasePresenter
import app.access.ErrorHandler
import app.constants.CrmTabNavigation
import crm2.CrmItemsProvider
import main.CrmTab
import app.ui.main.ResultType
import app.command.CommandSender
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CrmPresenter(
    private val router: CommandSender,
    private val crmCategory: ResultType,
    private val crmCommonInteractor: CrmItemsProvider,
    private val errorHandler: ErrorHandler,
    private val crmTabScreen: CrmTab,
    private val locations: List<Int>?,
    private val client: List<Int>?,
    private val contact: List<Int>?,
    private val asset: List<Int>?
) : BasePresenter<CrmView>() {

    private var selectedItem: CrmItem? = null

    private fun loadPage(
        nextPage: Int,
        function: (PagingResult<List<CrmItem>>) -> Unit
    ) {
        // Pages always hold 20 items; the query runs on the io scheduler and results arrive on the
        // main thread. Errors go to the view through errorHandler, and the subscription is
        // registered with the base presenter.
        this.addDisposable(
            crmCommonInteractor.getCrmItems(
                crmCategory,
                20,
                nextPage,
                crmTabScreen,
                null,
                locations,
                client,
                contact,
                asset,
                false
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.hideProgress() }
                .doFinally { view.showProgress() }
                .subscribe(function) { errorHandler.handleError(it) { m -> view.showErrorMessage(m) } }
        )
    }

    fun refresh() {
        // The list is emptied first, and page 1 then replaces it.
        view.showEmptyState()
        this.loadPage(1) {
            pagingResult = it
            view.showItems(pagingResult!!.result)
        }
    }

    fun onItemSelected(item: CrmItem) {
        selectedItem = item
        view.showSelectedItem(item)
    }

    fun onConfirm() {
        // With nothing selected, confirm only resets the router.
        selectedItem?.let { view.setFragmentResult(crmCategory, it) }
        router.sendReset()
    }

    fun onAddClicked() {
        view.registerResultListener()
        router.sendProperty(CrmTabNavigation(crmCategory, crmTabScreen))
    }
    /**
     * 0 until a page has loaded.
     */
    val count: Int
        get() = pagingResult?.count ?: 0

    fun loadMore() {
        loadPage(
            pagingResult?.next ?: 1
        ) {
            this.pagingResult = it
            view.addItems(pagingResult!!.result)
        }
    }

    private var pagingResult: PagingResult<List<CrmItem>>? = null

    fun onBackPressed() {
        router.sendReset()
    }
}

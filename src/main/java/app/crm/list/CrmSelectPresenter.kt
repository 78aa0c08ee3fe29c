/*
 * Loads CRM items of one category page by page, filtered by the tab screen and the location,
 * client, contact and asset id lists, and tracks which items the user picks. refresh clears the
 * view and loads page 1, while loadNextPage requests the page named by the last stored result and
 * appends it. Each toggle or addItems call sends the whole selection to the view, and
 * confirmSelection hands it back with the category before going back.
 */
package app.crm.list

import app.access.BasePresenter
import app.access.ErrorHandler
import app.constants.CrmSelectionScreen
import app.navigation.CrmRouter
import app.ui.main.CrmTabScreen
import app.ui.main.ResultType
import crm2.CrmItemsProvider
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import io.reactivex.android.schedulers.AndroidSchedulers

class CrmSelectPresenter(private val router: CrmRouter,
                         private val crmCategory: ResultType,
                         private val crmCommonInteractor: CrmItemsProvider,
                         private val errorHandler: ErrorHandler,
                         private val crmTabScreen: CrmTabScreen?,
                         private val locations: List<Int>?,
                         private val client: List<Int>?,
                         private val contact: List<Int>?,
                         private val asset: List<Int>?,
                         private val fromCache:Boolean?) : BasePresenter<CrmSelectView>() {

    /**
     * Latest page response, null until a load succeeds; its count feeds getTotalCount and its next
     * picks the page loadNextPage asks for.
     */
    private var pagingResult: PagingResult<List<CrmItem>>? = null

    /**
     * Items toggled on this screen. Membership uses CrmItem equality, and addItems skips an item
     * that is already present.
     */
    private var selectedItems = mutableListOf<CrmItem>()

    fun refresh() {
        view.clearItems()
        // pagingResult is only replaced on success, so after an error the previous result stays.
        loadPage(1) {
            pagingResult = it
            view.showItems(it.result)
        }
    }

    fun goBack() {
        router.back()
    }

    fun toggleItem(item: CrmItem) {
        if (selectedItems.contains(item)) {
            selectedItems.remove(item)
        } else {
            selectedItems.add(item)
        }
        view.updateSelection(selectedItems)
    }

    fun confirmSelection() {
        view.returnSelectedItems(crmCategory, selectedItems)
        router.back()
    }

    fun openSelectionScreen() {
        view.beforeNavigate()
        router.openCrmSelect(CrmSelectionScreen(category = crmCategory, screen = crmTabScreen, client = client, locations = locations, contact = contact, assets = asset, fromCache = fromCache))
    }

    fun addItems(items: List<CrmItem>) {
        // distinct drops repeats inside the input and filterNot drops items already selected; with
        // selected [A] and items [A, B, B], only B is added.
        selectedItems.addAll(items.distinct().filterNot { it in selectedItems })
        view.updateSelection(selectedItems)
    }

    fun getTotalCount(): Int {
        return pagingResult?.count ?: 0
    }

    fun loadNextPage() {
        // With no stored result, or a null next, page 1 is requested and appended.
        val nextPage = this.pagingResult?.next ?: 1
        loadPage(nextPage) {
            pagingResult = it
            view.appendItems(it.result)
        }
    }

    private fun loadPage(page: Int, onSuccess: (PagingResult<List<CrmItem>>) -> Unit) {
        // Pages hold 20 items and a null fromCache counts as false; doFinally hides the loader
        // after success or error, and errors go to the error handler with showError as its
        // callback.
        val subscribe = crmCommonInteractor.fetchCrmItems(crmCategory = crmCategory, limit = 20, page = page, filterCategory = crmTabScreen, locations = locations, client = client, contact = contact, asset = asset,fromCache = fromCache?:false)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribe({ onSuccess(it) }, { errorHandler.handleError(it) { view.showError(it) } })
        addDisposable(subscribe)
    }

}

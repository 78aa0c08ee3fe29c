/*
 * Loads CRM companies page by page for CrmView and turns user actions into router commands. Each
 * request goes through loadPage, which sends the page size, the page number, the search query and
 * the ids held in CrmSelectionStore. It hands the PagingResult to a callback that either replaces
 * or appends the view's items, and the latest result is kept for the total count and the next
 * page. Outside search mode the list also reloads when the selection store notifies its listener
 * or the network status stream emits.
 */
package app.crm3

import app.access.BasePresenter
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.filter.FilterChangeListener as TaskFilterListener
import app.command.CommandSender
import app.company.edit.CompanyData
import app.constants.CompanyDetailRoute
import app.constants.CrmDetailRoute
import app.constants.CrmTabPlRoute
import app.constants.CrmTabRoute
import app.ui.main.EntityType
import app.taskdetail2.DetailSection
import crm2.CrmCompaniesInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

class CrmPresenter(
        private val router: CommandSender,
        private val companyInteractor: CrmCompaniesInteractor,
        private val errorHandler: ErrorHandler,
        private val filterCompanyData: CrmSelectionStore,
        private val preferencesManager: PermissionChecker,
) : BasePresenter<CrmView>() {

    private var searchQuery: String = ""
    private var searchMode = false
    /**
     * Stays true until attachView reads the permissions.
     */
    private var canEdit = true
    /**
     * Latest page received: its count bounds endless scrolling and its next field gives the page
     * loadNextPage requests.
     */
    private var lastResult: PagingResult<MutableList<CrmItem>>? = null
    private val retryCallback by lazy {CrmRetryCallback()}

    /********************
     * business logic
     */

    fun getTotalCount(): Int = lastResult?.count ?: 0

    fun setSearchMode(searchMode: Boolean) {
        this.searchMode = searchMode
    }

    fun setSearchQuery(query: String) {
        searchQuery = query
    }

    /**
     * Items are cleared before the permission check, so without view permission the list stays
     * empty and no request is made.
     */
    fun refresh() {
        view.clearItems()
        if (!preferencesManager.canViewClient()) {
            return
        }
        loadPage(1) { pageResult ->
            lastResult = pageResult
            view.setItems(pageResult.result)
        }
    }

    /**
     * Without network the tap is ignored; the route carries a new CrmItem with only the id and
     * name.
     */
    fun onItemSelected(item: CrmItem) {
        if (companyInteractor.isNetworkAvailable()) {
            router.sendProperty(CrmDetailRoute(DetailSection.COMPANY, CrmItem(item.id, item.name)))
        }
    }

    fun navigateBack() = router.sendReset()

    fun openFilter() = router.sendProperty(CompanyDetailRoute(0L, CompanyData()))

    fun openAddCompany() = router.sendProperty(CrmTabRoute(EntityType.COMPANY))

    fun openCompanyForm() = router.sendProperty(CrmTabPlRoute(EntityType.COMPANY))

    fun loadNextPage() {
        // Falls back to page 1 when nothing has loaded yet.
        loadPage(lastResult?.next ?: 1) { pageResult ->
            lastResult = pageResult
            view.appendItems(pageResult.result)
        }
    }

    fun loadInitialPage() {
        if (!searchMode) {
            // refreshMode true swaps the paging loader for the swipe spinner, which doFinally then
            // stops.
            loadPage(1, true) { pageResult ->
                lastResult = pageResult
                view.setItems(pageResult.result)
            }
        } else view.hideRefreshing()
    }

    /********************
     * retrieving data
     */

    private fun loadPage(page: Int, refreshMode: Boolean = false, resultAction: (PagingResult<MutableList<CrmItem>>) -> Unit) {
        // doFinally runs after success, error or disposal, so the loader or spinner is stopped in
        // each case; the subscription is registered through addDisposable.
        companyInteractor.fetchCompanies(PAGE_SIZE, page, searchQuery, filterCompanyData.getAllItems().map { it.id })
            .doOnSubscribe { if (!refreshMode) view.showPagingLoader() }
            .doFinally { if (!refreshMode) view.hidePagingLoader() else view.hideRefreshing() }
            .subscribe({
                resultAction(it as PagingResult<MutableList<CrmItem>>)
            }, { error ->
                errorHandler.handleError(error) { view.showError(it) }
            })
            .also { addDisposable(it) }
    }

    /********************
     * view
     */

    override fun attachView(view: CrmView) {
        super.attachView(view)
        updateToolbar()
        // canEdit is set after updateToolbar and is read only later, by updateFabVisibility.
        canEdit = preferencesManager.canAddClient() && preferencesManager.canAddLocation()
    }

    private fun updateToolbar() {
        // The filter button is hidden when there are no users; the icon shows sort while a
        // selection is stored and filter otherwise.
        if (!companyInteractor.hasUsers()) {
            view.hideFilterButton()
        }
        if (filterCompanyData.hasItems()) {
            view.showSortIcon()
        } else {
            view.showFilterIcon()
        }
    }

    fun updateFabVisibility() {
        if (canEdit)
            view.showFab()
        else
            view.hideFab()
    }

    private fun observeCompanyChanges() {
        companyInteractor.observeNetworkStatus()
            .delay(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it == null || it != -1) refresh()
            }
            .also { addDisposable(it) }
    }

    /********************
     * Lifecycle managing
     */

    override fun onStart() {
        super.onStart()
        // Only normal mode listens to selection changes and network status; search mode hides the
        // CRM tools instead.
        if (!searchMode) {
            filterCompanyData.addListener(retryCallback)
            observeCompanyChanges()
        } else {
            view.hideCrmTools()
        }
    }

    override fun onDestroy() {
        // Removed in both modes, although in search mode the listener was never added.
        filterCompanyData.removeListener(retryCallback)
        super.onDestroy()
    }

    /**
     * Turns selection store notifications into a full refresh.
     */
    inner class CrmRetryCallback : TaskFilterListener {
        override fun onRefresh() = refresh()
    }

    companion object {
        /**
         * Items requested per page by every loadPage call.
         */
        const val PAGE_SIZE = 20
    }
}

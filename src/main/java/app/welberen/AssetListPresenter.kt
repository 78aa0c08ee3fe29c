/*
 * Drives the asset list screen. It requests pages of 20 assets from the interactor, filtered by
 * the current search name and the three lists in AssetFilterData. Page 1 results replace the
 * view's list, and later pages are appended to it. The last PagingResult is kept so that the next
 * page number and the total count come from it. Navigation to detail, search, sort and filter
 * screens goes through the router. The search flag must be set before onStart, because it decides
 * whether the presenter listens for filter and network changes or only shows the CRM tools.
 */
package app.welberen

import app.access.BasePresenter
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.asset.AssetData
import app.command.CommandSender
import app.constants.AssetDetailRoute
import app.constants.CrmDetailRoute
import app.constants.CrmTabPlRoute
import app.constants.CrmTabRoute
import app.taskdetail2.DetailSection
import app.ui.main.EntityType
import crm2.CrmAssetsInteractor
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import app.filter.FilterChangeListener as TaskFilterListener
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetResponse
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

class AssetListPresenter(
    private val router: CommandSender,
    private val assetInteractor: CrmAssetsInteractor,
    private val errorHandler: ErrorHandler,
    private val filterAssetData: AssetFilterData,
    private val preferencesManager: PermissionChecker
) : BasePresenter<AssetListView>() {

    /**
     * Null until the first successful load; while it is null, loadNextPage falls back to page 1
     * and getTotalCount to 0.
     */
    private var pagingResult: PagingResult<List<CreateTaskListAssetResponse>>? = null
    private var isSearch = false
    private var searchQuery = ""
    /**
     * Chooses between showFab and hideFab; recomputed each time a view attaches.
     */
    private var filterActive = true

    /**
     * Registered with the filter data in onStart for normal lists and removed in onDestroy; its
     * onRefresh reloads page 1.
     */
    private val refreshCallback: TaskFilterListener by lazy {
        object : TaskFilterListener {
            override fun onRefresh() {
                this@AssetListPresenter.loadFirstPage()
            }
        }
    }

    fun disposeSubscriptions() {
        router.sendReset()
    }

    fun loadFirstPage() {
        loadAssets(1, false) { result ->
            pagingResult = result
            view.showAssets(result.result)
        }
    }

    fun loadNextPage() {
        // With no result yet this asks for page 1 again. Each response replaces pagingResult, so
        // the following call moves on to that response's next value.
        val nextPageNumber = pagingResult?.next ?: 1
        loadAssets(nextPageNumber, false) { result ->
            pagingResult = result
            view.appendAssets(result.result)
        }
    }

    fun loadInitialPage() {
        if (!isSearch) loadAssets(1, true) { result ->
            pagingResult = result
            view.showAssets(result.result)
        } else view.hideRefreshing()
    }

    private fun loadAssets(
        page: Int,
        isSwipeRefresh: Boolean,
        onSuccess: (PagingResult<List<CreateTaskListAssetResponse>>) -> Unit
    ) {
        // Every request is tracked through addDisposable. The first two filter lists send their
        // ids as Int, so each id must parse as a number or toInt throws before the request is
        // made. The third list sends its ids as strings. doFinally calls onLoadFinished after
        // success, error or disposal, with the same flag that onLoadStart saw.
        addDisposable(
            assetInteractor.fetchAssets(
                page_size = 20,
                page = page,
                name = searchQuery,
                active = filterAssetData.pendingItems.map { it.id.toInt() },
                expired = filterAssetData.items.map { it.id.toInt() },
                categories = filterAssetData.allItems.map { it.id }
            )
                .doOnSubscribe { onLoadStart(isSwipeRefresh) }
                .doFinally { onLoadFinished(isSwipeRefresh) }
                .subscribe(
                    onSuccess,
                    ::onLoadError
                )
        )
    }

    override fun onDestroy() {
        filterAssetData.removeListener(refreshCallback)
        super.onDestroy()
    }

    override fun attachView(view: AssetListView) {
        super.attachView(view)
        updateFilterIcon()
        // The filter button is shown only when the user can view neither clients nor locations.
        // filterActive is true only when the user can add assets and can view locations. For
        // example, canAddAsset true and canViewLocation false gives !(false || true), which is
        // false.
        val assetFilterDisabled: Boolean = !this.preferencesManager.canViewLocation()
        if (!this.preferencesManager.canViewClient() && assetFilterDisabled) {
            view.showFilterButton()
        }
        filterActive = !(!preferencesManager.canAddAsset() || assetFilterDisabled)
    }

    fun updateFabVisibility() {
        if (filterActive) {
            view.showFab()
        } else {
            view.hideFab()
        }
    }

    fun onItemClicked(asset: CreateTaskListAssetResponse) {
        // Taps are ignored while the interactor reports no connection. Otherwise the detail route
        // carries the asset pk as a string id, plus the asset's name.
        if (assetInteractor.isConnected()) {
            router.sendProperty(
                CrmDetailRoute(
                    DetailSection.ASSET,
                    CrmItem(asset.pk.toString(), asset.name)
                )
            )
        }
    }

    fun openFilter() {
        router.sendProperty(AssetDetailRoute(0L, AssetData()))
    }

    fun openAssetSearch() {
        router.sendProperty(CrmTabRoute(EntityType.ASSET))
    }

    fun openAssetSort() {
        router.sendProperty(CrmTabPlRoute(EntityType.ASSET))
    }

    override fun onStart() {
        super.onStart()
        // Search lists only show the CRM tools. Normal lists listen for filter refreshes and
        // network status, and both of these reload page 1.
        if (isSearch) view.showCrmTools() else {
            filterAssetData.addListener(refreshCallback)
            subscribeToSearch()
        }
    }

    private fun subscribeToSearch() {
        // Status values are debounced for one second, so a burst of changes leads to one reload
        // with the last value. They are handled on the main thread, and any value other than -1,
        // including null, triggers loadFirstPage.
        addDisposable(assetInteractor.observeNetworkStatus()
            .debounce(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { integer: Int? ->
                if (integer == null || integer != -1) {
                    loadFirstPage()
                }
            })
    }

    private fun updateFilterIcon() {
        if (filterAssetData.hasFilters()) view.setFilterSortIcon() else view.setFilterIcon()
    }

    private fun onLoadStart(isSwipeRefresh: Boolean) {
        // Swipe refreshes use the SwipeRefreshLayout spinner, so the paging footer is requested
        // only for other loads.
        if (!isSwipeRefresh) view.showPagingLoading()
    }

    private fun onLoadFinished(isSwipeRefresh: Boolean) {
        if (isSwipeRefresh) view.hideRefreshing() else view.showLoading()
    }

    private fun onLoadError(e: Throwable) {
        // The error handler processes the throwable and passes its result to view.showError.
        errorHandler.handleError(e) { view.showError(it) }
    }

    fun setSearchMode(value: Boolean) {
        isSearch = value
    }

    fun setSearchQuery(query: String) {
        searchQuery = query
    }

    fun getTotalCount(): Int = pagingResult?.count ?: 0
}

/**
 * The form loadAssets calls: the selected locations (as active), companies (as expired) and owners
 * (as categories) filter the page.
 */
private fun CrmAssetsInteractor.fetchAssets(
    page_size: Int,
    page: Int,
    name: String,
    active: List<Int>?,
    expired: List<Int>?,
    categories: List<String>?,
) = fetchAssets(page_size, page, name, active, expired, categories)


/*
 * Loads locations from LocationsListUseCase 20 at a time, filtered by the current search query and
 * by the ids held in the filter buffer. It keeps the last PagingResult to know the total count and
 * the next page, and pushes results to LocationSearchView. Outside search mode, onStart registers
 * a filter listener and subscribes to location change events, and both reload the first page.
 * attachView works out from permissions whether the tools are allowed, and onResumeView reports
 * that to the view. setSearchMode must be called before onStart for it to take effect.
 */
package app.crm

import app.access.BasePresenter
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.callbacks.LocationData
import app.command.CommandSender
import app.constants.CrmDetailRoute
import app.constants.CrmTabPlRoute
import app.constants.CrmTabRoute
import app.constants.LocationRoute
import app.filter.FilterChangeListener
import app.taskdetail2.DetailSection
import app.ui.main.EntityType
import crm2.LocationsListUseCase
import java.util.concurrent.TimeUnit
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.ResultsLocation
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class LocationPresenter(
    private val router: CommandSender,
    private val locationInteractor: LocationsListUseCase,
    private val errorHandler: ErrorHandler,
    private val filterLocationData: CrmItemBuffer,
    private val preferencesManager: PermissionChecker
) : BasePresenter<LocationSearchView>() {

    /**
     * Last page response; null until the first load finishes, so getTotalCount returns 0 and
     * loadNextPage asks for page 1.
     */
    private var pagingResult: PagingResult<List<ResultsLocation>>? = null
    private var searchMode: Boolean = false
    private var toolsVisible = true
    private var searchQuery: String = ""
    /**
     * Lazy keeps a single listener instance, so onDestroy passes removeListener the same object
     * that onStart added.
     */
    private val filterCallback = lazy {
        object : FilterChangeListener {
            override fun onRefresh() {
                reloadFirstPage()
            }
        }
    }

    private fun getFilterCallback(): FilterChangeListener {
        return filterCallback.value
    }

    private fun subscribeToLocationChanges() {
        // sample passes on at most the latest id once per second, so a burst of change events
        // gives one reload; an id of -1 is ignored and null still reloads.
        val subscription = locationInteractor.subscribeLocationChanges()
            .sample(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { id ->
                if (id == null || id != -1) {
                    reloadFirstPage()
                }
            }

        addDisposable(subscription)
    }

    private fun updateFilterIcon() {
        if (filterLocationData.hasItems()) {
            viewState.showSearchPanel()
        } else {
            viewState.hideSearchPanel()
        }
    }

    fun reloadFirstPage() {
        viewState.showError()

        fetchLocations(1, false) { result: PagingResult<List<ResultsLocation>> ->
            setPagingResult(result)
            viewState.showLocations(result.result)
        }
    }

    fun openLocation(location: ResultsLocation) {

        // Taps while offline do nothing. The route carries pk as a string, plus raw_address, or
        // the name when raw_address is null.
        if (locationInteractor.isOnline()) {
            router.sendProperty(
                CrmDetailRoute(
                    DetailSection.LOCATION, CrmItem(
                        location.pk.toString(), location.raw_address
                            ?: location.name, null, null, location.name
                    )
                )
            )
        }
    }

    /**
     * doFinally runs on success, error or disposal. Silent loads skip the start notice and end
     * with clearLocations, which stops the refresh spinner. Errors go to errorHandler.
     */
    private fun fetchLocations(page: Int, silent: Boolean, callback: (PagingResult<List<ResultsLocation>>) -> Unit) {
        addDisposable(
            locationInteractor.getLocations(
                20, page, searchQuery,
                filterLocationData.getNumericIdItems().map { it.id.toInt() },
                filterLocationData.getStringIdItems().map { it.id }
            )
                .doOnSubscribe { onLoadStart(silent, this, it) }
                .doFinally { onLoadEnd(silent, this) }
                .subscribe({
                    callback(it)
                }, { onLoadError(this, it) }))
    }

    private fun onLoadStart(silent: Boolean, presenter: LocationPresenter, disposable: Disposable) {
        if (!silent) {
            presenter.viewState.hideLoading()
        }
    }

    private fun onLoadEnd(silent: Boolean, presenter: LocationPresenter) {
        if (silent) {
            presenter.viewState.clearLocations()
        } else {
            presenter.viewState.showLoading()
        }
    }

    private fun onLoadError(presenter: LocationPresenter, throwable: Throwable) {
        presenter.errorHandler.handleError(throwable) { presenter.viewState.showError(it) }
    }

    fun loadInitialLocations() {
        // In search mode a refresh makes no request and only stops the spinner.
        if (!searchMode) {
            fetchLocations(1, true) { result: PagingResult<List<ResultsLocation>> ->
                setPagingResult(result)
                viewState.showLocations(result.result)
            }
        } else viewState.clearLocations()
    }

    override fun onStart() {
        super.onStart()
        if (!searchMode) {
            filterLocationData.addListener(getFilterCallback())
            subscribeToLocationChanges()
        } else {
            viewState.hideKeyboard()
        }
    }

    override fun attachView(locationSearchView: LocationSearchView) {
        super.attachView(locationSearchView)
        updateFilterIcon()

        // Without view permission the filter icon is hidden and the tools are off. The tools also
        // need canAddLocation: canViewClient true with canAddLocation false gives toolsVisible
        // false.
        val canViewLocation = preferencesManager.canViewClient()
        val disableMenuActions = !canViewLocation

        if (disableMenuActions) {
            viewState.showSearchProgress()
        }

        this.toolsVisible = preferencesManager.canAddLocation() && !disableMenuActions
    }

    override fun onDestroy() {
        // Removal runs even in search mode, where onStart never added the listener.
        filterLocationData.removeListener(getFilterCallback())
        super.onDestroy()
    }

    fun onResumeView() {
        if (toolsVisible) {
            viewState.showEmptyState()
        } else {
            viewState.showNoConnection()
        }
    }

    fun goBack() {
        router.sendReset()
    }

    fun openFilterScreen() {
        router.sendProperty(LocationRoute(0, LocationData()))
    }

    fun openCreateLocation() {
        router.sendProperty(CrmTabRoute(EntityType.LOCATION))
    }

    fun openLocationPicker() {
        router.sendProperty(CrmTabPlRoute(EntityType.LOCATION))
    }

    fun setSearchMode(searchMode: Boolean) {
        this.searchMode = searchMode
    }

    fun setSearchQuery(search: String) {
        searchQuery = search
    }

    fun getTotalCount(): Int {
        return pagingResult?.count ?: 0
    }

    fun loadNextPage() {
        // Requests the page named as next in the last response and appends it; for example, next =
        // 3 fetches page 3. Before any load, or when next is null, page 1 is requested and
        // appended.
        fetchLocations(pagingResult?.next ?: 1, false) { result: PagingResult<List<ResultsLocation>> ->
            setPagingResult(result)
            viewState.appendLocations(result.result)
        }
    }

    private fun setPagingResult(n: PagingResult<List<ResultsLocation>>) {
        pagingResult = n
    }
}

/*
 * Lets the user pick a company for a new task, with lists narrowed by the asset, location and
 * contact held in the shared TaskAttributesSelection. Attaching the view shows any company already
 * chosen and subscribes to the connection state twice: through the searcher, whose results also
 * toggle the empty state, and through the interactor for a first page of 20. Both replace the list
 * and store the response in lastWrapper, which loadMoreCompanies reads to request and append the
 * next page. Choosing takes two calls: setSelectedCompany holds a candidate, and confirmSelection
 * commits it, re-reads the filters and sends a reset through the router.
 */
package createtask

import android.util.Log
import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.navigation.screens.ProductStore
import app.network2.ErrorResponseMapper
import app.schedule.SchedulerProvider
import app.task.create.CreateTaskInteractors
import app.task.ui.TaskAttributesSelection
import app.tasks3.CreateTaskCompanySearcher
import app.util3.ValueHolder
import connectivity.ConnectionState
import extensions.andThenIf
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskCompanyWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel

/**
 * Loads the list of companies, filtered by the selected
 * location, contact or asset. Also forwards the text search.
 *
 * @see CompanySelectionView
 */
class CreateTaskCompanyPresenter(
        private val createTaskInterActor: CreateTaskInteractors,
        private val router: CommandSender,
        private val schedulers: SchedulerProvider,
        private val responseHelper: ErrorResponseMapper,
        private val errorHandler: ErrorHandler,
        private val attributesSelection: TaskAttributesSelection,
        private val createTaskCompanyCase: CreateTaskCompanySearcher,
        private val productsManager: ProductStore) : BasePresenter<CompanySelectionView>() {

    /**
     * Latest page response from any of the three loads; its size, nextPage and searchQuery decide
     * what the next loadMoreCompanies call requests.
     */
    var lastWrapper: CreateTaskCompanyWrapper? = null
        private set

    /**
     * Runs the filter chain on every connection state emission, not just once, for as long as this
     * subscription lives.
     */
    private fun observeNetworkForFilters() {
        createTaskInterActor.assetInteractor.observeConnectionState()
                .observeOn(schedulers.ui)
                .subscribe { loadCompanyListWithFiltersWhenOnline(it) }
                ?.connect()
    }

    private fun loadCompanyListWithFiltersWhenOnline(connectionState: ConnectionState) {
        if (connectionState == ConnectionState.CONNECTED) {
            // Location is read first, then asset and contact, each gated by its product flag
            // through andThenIf; once the whole chain completes, refresh sends the reset, and any
            // error in it goes to onFilterError instead.
            selectLocation()
                    .andThenIf({ assetManagementEnabled() }, selectAsset())
                    .andThenIf({ contactManagementEnabled() }, selectContact())
                    .subscribeOn(schedulers.io2)
                    .observeOn(schedulers.ui)
                    .doOnSubscribe { onSearchStarted(it) }
                    .doFinally { onSearchFinished() }
                    .subscribe({ refresh() }, { onFilterError(it) } )
                    .connect()
        } else {
            view.showErrorResource(R.string.network_error_has_no_network_connection)
        }
    }

    private fun onFilterError(e: Throwable) {
        e.printStackTrace()
        errorHandler.handleError(e) {
            view.showError(it)
        }
    }

    private fun assetManagementEnabled(): Boolean {
        // Takes the first product named asset_management and converts its value with toBoolean;
        // with no such product or a null value, the feature counts as enabled.
        return productsManager.products2.find { it.name == "asset_management" }?.value?.toBoolean() ?: true
    }

    private fun contactManagementEnabled(): Boolean {
        return productsManager.products2.find { it.name == "contact_management" }?.value?.toBoolean() ?: true
    }

    private fun observeNetworkForLoad() {
        createTaskInterActor.assetInteractor.observeConnectionState()
                .observeOn(schedulers.ui)
                .subscribe { loadCompanies(it) }
                ?.connect()
    }

    private fun loadCompanies(connectionState: ConnectionState) {

        if (connectionState == ConnectionState.CONNECTED) {
            // Kotlin turns a null pk into the text "null", so an unset filter is passed as that
            // string; the first page always asks for size 20, page 1 and an empty query.
            createTaskInterActor.companyInteractor.getCompanyList(
                    attributesSelection.asset?.pk.toString(),
                    attributesSelection.location?.pk.toString(),
                    attributesSelection.contact?.pk.toString(),
                    20,
                    1,
                    "")
                    .doOnSubscribe { onLoadStarted(it) }
                    .observeOn(schedulers.ui)
                    .doFinally { onCompaniesLoadCompleted() }
                    .subscribe({ onCompaniesLoaded(it) },
                            { onCompanyLoadError(it) })
                    ?.connect()
        } else {
            view.showErrorResource(R.string.network_error_has_no_network_connection)
        }
    }

    /**
     * Replaces, not appends, the list and records the response so paging continues from it; since
     * onCompaniesFetched also writes lastWrapper, whichever response arrives last sets the paging
     * state.
     */
    private fun onCompaniesLoaded(companies: CreateTaskCompanyWrapper) {
        view.showCompanies(companies.results)
        this.lastWrapper = companies
    }

    private fun observeNetworkForPagedLoad() {
        createTaskInterActor.assetInteractor.observeConnectionState()
                .observeOn(schedulers.ui)
                .subscribe { loadCompaniesPagedWhenOnline(it) }
                ?.connect()
    }

    private fun loadCompaniesPagedWhenOnline(connectionState: ConnectionState) {
        if (connectionState == ConnectionState.CONNECTED) {
            // Same filter strings as loadCompanies, but the searcher's stream is subscribed on the
            // io2 scheduler and delivered on the UI scheduler.
            createTaskCompanyCase.getCompanies(
                    attributesSelection.asset?.pk.toString(),
                    attributesSelection.location?.pk.toString(),
                    attributesSelection.contact?.pk.toString())
                    ?.subscribeOn(schedulers.io2)
                    ?.observeOn(schedulers.ui)
                    ?.subscribe(
                            { onCompaniesFetched(it) },
                            { onFetchError(it) }
                    )
                    ?.connect()
        } else {
            view.showErrorResource(R.string.network_error_has_no_network_connection)
        }
    }

    private fun onCompaniesFetched(pagedCompanies: CreateTaskCompanyWrapper) {
        // Empty results call showEmptyState and non-empty ones call hideEmptyState.
        if (pagedCompanies.results.isEmpty()) {
            view.showEmptyState()
        } else {
            view.hideEmptyState()
        }
        // The list is replaced even when empty, so entries from an earlier result are cleared.
        view.showCompanies(pagedCompanies.results)
        this.lastWrapper = pagedCompanies
    }

    private fun onFetchError(e: Throwable) {
        // The class's canonical name serves as the log tag; the error is still passed on to the
        // handler for display.
        Log.e(javaClass.canonicalName, "Error listenerTextSearchChanged: $e")

        errorHandler.handleError(e) {
            view.showError(it)
        }
    }

    /**
     * ignoreElement drops the value once the handler has run, so the filter chain waits only for
     * completion or error.
     */
    private fun selectAsset(): Completable {
        return createTaskInterActor.assetInteractor.getSelected(attributesSelection)
                        .doOnSuccess { onAssetSelected(it) }
                        .ignoreElement()
    }

    private fun selectContact(): Completable {
        return createTaskInterActor.contactInteractor.getSelected(attributesSelection)
                        .doOnSuccess { onContactSelected(it) }
                        .ignoreElement()
    }

    private fun selectLocation(): Completable {
        return createTaskInterActor.locationInteractor.getSelected(attributesSelection)
                        .doOnSuccess { onLocationSelected(it) }
                        .ignoreElement()
    }

    private fun onLoadStarted(disposable: Disposable) = view.setLoading(true)

    private fun onCompaniesLoadCompleted() = view.setLoading(false)

    private fun onCompanyLoadError(e: Throwable) {
        errorHandler.handleError(e) {
            view.showError(it)
        }
    }

    private fun onSearchStarted(disposable: Disposable) = view.setLoading(true)

    private fun onSearchFinished() = view.setLoading(false)

    private fun onAssetSelected(holder: ValueHolder<CreateTaskListAssetModel>?) {

        // the selected asset is read but not applied to the selection
        holder?.let {
            val asset: CreateTaskListAssetModel? = it.value
        }
    }

    /**
     * A null holder or a null value clears the stored contact rather than leaving the old one.
     */
    private fun onContactSelected(holder: ValueHolder<CreateTaskListContactModel>?) {
        attributesSelection.contact = holder?.value
    }

    /**
     * Same rule as for contacts: a null holder or value clears the stored location.
     */
    private fun onLocationSelected(holder: ValueHolder<CreateTaskListLocationModel>?) {
        attributesSelection.location = holder?.value
    }

    /**
     * Without a previous response this falls back to 20, 1 and an empty query, the same request as
     * the first load; with lastWrapper holding size 20 and nextPage 3, it asks for page 3 of 20.
     * No loading indicator is toggled here.
     */
    private fun fetchMoreCompanies(connectionState: ConnectionState) {
        if (connectionState == ConnectionState.CONNECTED) {
            createTaskInterActor.companyInteractor.getCompanyList(
                    attributesSelection.asset?.pk.toString(),
                    attributesSelection.location?.pk.toString(),
                    attributesSelection.contact?.pk.toString(),
                    lastWrapper?.size ?: 20,
                    lastWrapper?.nextPage ?: 1,
                    lastWrapper?.searchQuery ?: ""
            )
                    .observeOn(schedulers.ui)
                    .subscribe(
                            { onMoreCompaniesLoaded(it) },
                            { onMoreCompaniesError(it) }
                    )
                    ?.connect()
        } else {
            view.showErrorResource(R.string.network_error_has_no_network_connection)
        }
    }

    /**
     * Appends instead of replacing and stores the response, so the next call advances to its
     * nextPage.
     */
    private fun onMoreCompaniesLoaded(wrapper: CreateTaskCompanyWrapper) {
        view.appendCompanies(wrapper.results)
        lastWrapper = wrapper
    }

    private fun onMoreCompaniesError(e: Throwable) {
        errorHandler.handleError(e) { view.showError(it) }
    }

    /**
     * The base class runs first; a company confirmed earlier is shown before both list loads
     * start.
     */
    override fun onViewAttached() {
        super.onViewAttached()

        attributesSelection.company?.let(view::showSelectedCompany)
        observeNetworkForPagedLoad()
        observeNetworkForLoad()
    }

    /**
     * Each call opens a new connection state subscription, and each CONNECTED emission on it
     * fetches one more page.
     */
    fun loadMoreCompanies() {
        createTaskInterActor.assetInteractor.observeConnectionState()
                .observeOn(schedulers.ui)
                .subscribe(::fetchMoreCompanies)
                ?.connect()
    }

    /**
     * Also called when the filter chain after confirmSelection completes.
     */
    fun refresh() {
        router.sendReset()
    }

    /**
     * Pending choice; TaskAttributesSelection stays unchanged until confirmSelection copies it
     * there.
     */
    private var selectedCompany: CreateTaskListCompanyModel? = null

    fun setSelectedCompany(companyModel: CreateTaskListCompanyModel) {
        selectedCompany = companyModel
    }

    /**
     * If setSelectedCompany was never called, this writes null into the shared company before the
     * filters are re-read.
     */
    fun confirmSelection(){
        attributesSelection.company = selectedCompany
        observeNetworkForFilters()
    }

    /**
     * Only the text reaches the searcher; position is not used.
     */
    fun onQueryChanged(charSequence: CharSequence, position: Int) {
        createTaskCompanyCase.setSearchText(charSequence.toString())
    }

}

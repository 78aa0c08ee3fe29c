/*
 * Drives an asset-picking screen and, on save, fills the rest of the shared
 * TaskAttributesSelection. On view attach it starts two connection-gated loads keyed by the
 * selected location and company: a first page of 20 assets and a search stream from
 * createWelbeRenCase. Both write assetWrapper, which later page requests read. saveAndFilter
 * stores the picked asset, then loads company, location and, when enabled, contact in that order,
 * writing each into the selection, and navigates back once all complete. Each load subscribes to
 * the asset interactor's connection state and shows a no-network error for any state other than
 * CONNECTED.
 */
package createtask

import android.util.Log
import app.task.ui.TaskAttributesSelection
import app.access.BasePresenter
import app.access.ErrorHandler
import connectivity.ConnectionState
import extensions.andThenIf
import app.task.create.CreateTaskInteractors
import io.reactivex.Completable
import app.command.CommandSender
import app.schedule.SchedulerProvider
import app.navigation.screens.ProductStore
import app.tasks3.CreateWelbeRenSearcher
import app.util3.ValueHolder
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateWelbeRenWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel

class CreateWelbeRenPresenter(
    private val createTaskInterActor: CreateTaskInteractors,
    private val router: CommandSender,
    private val schedulers: SchedulerProvider,
    private val errorHandler: ErrorHandler,
    private val attributesSelection: TaskAttributesSelection,
    private val createWelbeRenCase: CreateWelbeRenSearcher,
    private val productsManager: ProductStore
) : BasePresenter<CreateWelbeRenView>() {


    /**
     * Kept here until saveAndFilter copies it into the shared selection.
     */
    private var selectedAsset: CreateTaskListAssetModel? = null
    /**
     * Readable from outside but set only by the three asset result callbacks; null before the
     * first result.
     */
    var assetWrapper: CreateWelbeRenWrapper? = null
        private set

    private fun checkConnectionAndFilter() {
        val subscribe = createTaskInterActor.getAssetInteractor().connectionState
            .observeOn(schedulers.ui())
            .subscribe {
                onFilterConnectionState(it)
            }
        subscribe?.let { addDisposable(it) }
    }

    private fun onFilterConnectionState(it: ConnectionState) {
        if (it === ConnectionState.CONNECTED) {
            filterFields()
        } else {
            view.showError(R.string.network_error_has_no_network_connection)
        }
    }

    private fun filterFields() {
        // The steps run in sequence, so the location step is subscribed only after the company
        // step completes, and an error in any step skips the rest and reaches onFilterError.
        val disposable = loadCompany2()
            .andThen(loadLocation2())
            // the contact is only loaded when contact management is enabled
            .andThenIf({ readContactManagementFlag() },
                loadContact()
            )
            .subscribeOn(schedulers.io2())
            .observeOn(schedulers.ui())
            .doOnSubscribe { onFilterStart() }
            .doOnComplete { onFilterEnd() }
            .subscribe({ onFilterComplete() }, { onFilterError(it) })
        addDisposable(disposable)
    }

    private fun onFilterStart() {
        view.showLoading(true)
    }

    private fun onFilterEnd() {
        view.showLoading(false)
    }

    /**
     * Reached only when every step of the chain has completed, so navigation waits for the
     * selection to be filled.
     */
    private fun onFilterComplete() {
        goBack()
    }

    private fun onFilterError(it: Throwable) {
        it.printStackTrace()
        errorHandler.handleError(it) { value -> view.showErrorMessage(value) }
    }

    // enabled unless the "contact_management" product says otherwise
    private fun readContactManagementFlag(): Boolean {
        val products = productsManager.getProducts()
        var value: String? = null
        // Looks the flag up by name; when there is no such product, the value stays null.
        val product = products.find { it.name == "contact_management" }
        if (product != null) {
            value = product.value
        }
        // String.toBoolean is true only for "true" in any letter case, so "TRUE" enables contact
        // loading, "false" or "yes" disable it, and a missing value falls back to enabled.
        return value?.toBoolean() ?: true
    }

    private fun checkConnectionAndLoadCompany() {
        val subscribe = createTaskInterActor.getAssetInteractor().connectionState
            .observeOn(schedulers.ui())
            .subscribe { onCompanyConnectionState(it) }
        subscribe?.let { addDisposable(it) }
    }

    private fun onCompanyConnectionState(it: ConnectionState) {
        if (it === ConnectionState.CONNECTED) {
            // This branch loads the first asset page, not a company.
            loadAssets()
        } else {
            view.showError(R.string.network_error_has_no_network_connection)
        }
    }

    private fun checkConnectionAndLoadLocation() {
        val subscribe = createTaskInterActor.getAssetInteractor().connectionState
            .observeOn(schedulers.ui())
            .subscribe { onLocationConnectionState(it) }
        subscribe?.let { addDisposable(it) }
    }

    private fun onLocationConnectionState(it: ConnectionState) {
        if (it === ConnectionState.CONNECTED) {
            fetchAssets()
        } else {
            view.showError(R.string.network_error_has_no_network_connection)
        }
    }

    private fun loadCompany2(): Completable {
        // The result replaces the stored company; ignoreElement turns the lookup into a step that
        // only signals completion, so it can be chained with andThen.
        return createTaskInterActor.getCompanyInteractor().getCompany(attributesSelection)
            .doOnSuccess { setCompany(it) }
            .ignoreElement()
    }

    private fun setCompany(it: ValueHolder<CreateTaskListCompanyModel>?) {
        // A null holder clears the stored company.
        attributesSelection.company = it?.value
    }

    private fun loadContact(): Completable {
        return createTaskInterActor.getContactInteractor().getContact(attributesSelection)
            .doOnSuccess { setContact(it) }
            .ignoreElement()
    }

    private fun setContact(it: ValueHolder<CreateTaskListContactModel>?) {
        attributesSelection.contact = it?.value
    }

    private fun loadAssets() {
        val disposable = createTaskInterActor.getAssetInteractor()
            .getAssetList2(
                attributesSelection.location?.pk.toString(),
                attributesSelection.company?.pk.toString(),
                20,
                1,
                ""
            )
            .doOnSubscribe { onLoadingStart() }
            .observeOn(schedulers.ui())
            .doFinally { onLoadingEnd() }
            .subscribe(
                { onAssetsLoaded(it) },
                { onAssetsError(it) }
            )
        addDisposable(disposable)
    }

    private fun onLoadingStart() {
        view.showLoading(true)
    }

    private fun onLoadingEnd() {
        view.showLoading(false)
    }

    private fun onAssetsLoaded(it: CreateWelbeRenWrapper?) {
        view.showAssets(it?.results)
        // Overwrites the paging state, so the next page continues from this result.
        assetWrapper = it
    }

    private fun onAssetsError(it: Throwable) {
        it.printStackTrace()
        errorHandler.handleError(it) { value -> view.showErrorMessage(value) }
    }

    private fun loadLocation2(): Completable {
        return createTaskInterActor.getLocationInteractor().getLocation(attributesSelection)
            .doOnSuccess { setLocation(it) }
            .ignoreElement()
    }

    private fun setLocation(it: ValueHolder<CreateTaskListLocationModel>?) {
        attributesSelection.location = it?.value
    }

    fun loadNextPage() {
        createTaskInterActor.getAssetInteractor().connectionState
            .observeOn(schedulers.ui())
            .subscribe {
                onNextPageConnectionState(it)
            }?.let {
                addDisposable(it)
            }
    }

    private fun onNextPageConnectionState(it: ConnectionState) {
        if (it === ConnectionState.CONNECTED) {
            loadNextAssets()
        } else {
            view.showError(R.string.network_error_has_no_network_connection)
        }
    }

    private fun loadNextAssets() {
        val disposable = createTaskInterActor.getAssetInteractor()
            .getAssetList2(
                attributesSelection.location?.pk.toString(),
                attributesSelection.company?.pk.toString(),
                assetWrapper?.size ?: 20,
                assetWrapper?.nextPage ?: 1,
                assetWrapper?.searchQuery ?: ""
            )
            .observeOn(schedulers.ui())
            .subscribe(
                { onNextAssetsLoaded(it) },
                { onNextAssetsError(it) }
            )
        addDisposable(disposable)
    }

    private fun onNextAssetsLoaded(it: CreateWelbeRenWrapper?) {
        // Appends to the shown list; unlike onSearchResult, it does not switch between the empty
        // and content states.
        view.appendAssets(it?.results)
        assetWrapper = it
    }

    private fun onNextAssetsError(it: Throwable) {
        errorHandler.handleError(it) { value -> view.showErrorMessage(value) }
    }

    fun setAssetModel(assetModel: CreateTaskListAssetModel) {
        selectedAsset = assetModel
    }

    fun onSearchTextChanged(charSequence: CharSequence, start: Int) {
        // Only pushes the text into createWelbeRenCase; results come back through the stream
        // subscribed in fetchAssets.
        createWelbeRenCase.setSearchText(charSequence.toString())
    }

    private fun fetchAssets() {
        // The location and company keys are turned into strings once, when this call is made, so
        // changing the selection later does not change what this subscription was built with.
        createWelbeRenCase.getAssets(
            attributesSelection.location?.pk.toString(),
            attributesSelection.company?.pk.toString()
        )?.subscribeOn(schedulers.io2())?.observeOn(schedulers.ui())?.subscribe(
            { onSearchResult(it) },
            { onSearchError(it) }
        )?.let {
            addDisposable(it)
        }
    }

    private fun onSearchResult(it: CreateWelbeRenWrapper) {
        // An empty result shows the empty state, but the empty list is still passed to showAssets.
        if (it.results.isEmpty()) {
            view.showEmptyState()
        } else {
            view.showContent()
        }
        view.showAssets(it.results)
        assetWrapper = it
    }

    private fun onSearchError(it: Throwable) {
        Log.e(javaClass.canonicalName, "Error listenerTextSearchChanged: $it")
        errorHandler.handleError(it) { value -> view.showErrorMessage(value) }
    }

    fun saveAndFilter() {
        // Copies the choice even when none was made, clearing any asset saved earlier, before the
        // filter chain starts.
        attributesSelection.asset = selectedAsset
        checkConnectionAndFilter()
    }

    fun goBack() {
        router.send()
    }

    override fun onViewAttached() {
        super.onViewAttached()
        // Shows an asset saved into the shared selection earlier.
        attributesSelection.asset?.let {
            view.showSelectedAsset(it)
        }
        // Both loads start here and both write assetWrapper and the shown list, so the later
        // result decides what paging continues from.
        checkConnectionAndLoadLocation()
        checkConnectionAndLoadCompany()
    }
}

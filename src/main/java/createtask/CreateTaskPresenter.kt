package createtask

import android.util.Log
import app.access.BasePresenter
import app.access.ErrorHandler
import app.navigation.screens.ProductsManager
import app.schedule.SchedulerProvider
import app.task.create.CreateTaskInteractors
import app.task.ui.TaskAttributesSelection
import app.tasks3.CreateTaskContactSearcher
import app.util3.ValueHolder
import connectivity.ConnectionState
import extensions.andThenIf
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskContactWrapper
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel

class CreateTaskPresenter(private val createTaskInterActor: CreateTaskInteractors,
                          private val router: yd.f_2,
                          private val schedulers: SchedulerProvider,
                          private val errorHandler: ErrorHandler,
                          private val attributesSelection: TaskAttributesSelection,
                          private val createTaskContactCase: CreateTaskContactSearcher,
                          private val productsManager: ProductsManager
) : BasePresenter<ContactSelectionView>() {

    var lastContactWrapper: CreateTaskContactWrapper? = null
        private set

    private var contactModel: CreateTaskListContactModel? = null

    /**
     * A contact picked earlier is shown before the network observers start, so it is visible even
     * when offline.
     */
    override fun onAttach() {
        super.onAttach()
        attributesSelection.contact?.let { view().showSelectedContact(it) }
        observeContactsByCompany()
        observeContactsOnConnect()
    }

    fun setContactModel(contactModel: CreateTaskListContactModel) {
        this.contactModel = contactModel
    }

    fun onContactAttached() {
        // Only a contact set earlier through setContactModel is stored; without one, null is
        // written over the selection.
        attributesSelection.contact = contactModel
        observeCompanyLoad()
    }

    /**
     * Each call adds another network-state subscription, so every later CONNECTED event loads one
     * more page.
     */
    fun loadMoreContacts() {
        createTaskInterActor
                .assetInteractor
                .observeNetworkState()
                .C(schedulers.ui)
                .L { onContactPageConnectionChanged(it) }
                .let(this::addDisposable)
    }

    /**
     * The start argument is unused; only the full text is forwarded.
     */
    fun onSearchTextChanged(charSequence: CharSequence, start: Int) {
        createTaskContactCase.setSearchText(charSequence.toString())
    }

    private fun observeCompanyLoad() {
        createTaskInterActor
                .assetInteractor
                .observeNetworkState()
                .C(schedulers.ui)
                .L { onCompanyConnectionChanged(it) }
                .let(this::addDisposable)
    }

    private fun onCompanyConnectionChanged(networkState: ConnectionState) {
        if (networkState == ConnectionState.CONNECTED) {
            // Company and location load one after another, then the asset, if enabled. Each writes
            // into attributesSelection as it arrives.
            loadCompany().d(loadLocation())
                    .andThenIf({ isAssetManagementEnabled() }, createAssetCompletable())
                    .z(schedulers.io2)
                    .s(schedulers.ui)
                    .n { showLoadingOnSubscribe(it) }
                    .h { hideLoadingOnDispose() }
                    .x({ retryCompanyLoad() }, { onCompanyLoadError(it) })
                    .let(this::addDisposable)
        } else {
            view().showErrorResource(R.string.network_error_has_no_network_connection)
        }
    }

    /**
     * A missing asset_management product counts as enabled; a value other than "true" counts as
     * disabled.
     */
    private fun isAssetManagementEnabled() = productsManager.getProducts2().find { it.name == "asset_management" }?.value?.toBoolean() ?: true

    private fun observeContactsOnConnect() {
        createTaskInterActor
                .assetInteractor
                .observeNetworkState()
                .C(schedulers.ui)
                .L { onContactsConnectionChanged(it) }
                .let(this::addDisposable)
    }


    private fun observeContactsByCompany() {
        createTaskInterActor
                .assetInteractor
                .observeNetworkState()
                .C(schedulers.ui)
                .L { onContactsByCompanyConnectionChanged(it) }
                .let(this::addDisposable)
    }

    private fun onContactsByCompanyConnectionChanged(networkState: ConnectionState) {
        if (networkState == ConnectionState.CONNECTED) {
            createTaskContactCase
                    .searchContacts(attributesSelection.location?.pk.toString(), attributesSelection.company?.pk.toString())
                    ?.k0(schedulers.io2)
                    ?.W(schedulers.ui)
                    ?.h0({ onContactSearchResult(it) }, { onContactSearchError(it) })
                    ?.let(this::addDisposable)
        } else {
            view().showErrorResource(R.string.network_error_has_no_network_connection)
        }
    }

    private fun loadCompany(): m8.b_2 {
        return createTaskInterActor
                .companyInteractor
                .loadSelection(attributesSelection)
                .j { onCompanySelected(it) }
                .u()
    }

    private fun loadLocation(): m8.b_2 {
        return createTaskInterActor
                .locationInteractor
                .loadSelection(attributesSelection)
                .j { onLocationSelected(it) }
                .u()
    }

    private fun createAssetCompletable(): m8.b_2 {
        return createTaskInterActor
                .assetInteractor
                .loadSelection(attributesSelection)
                .j { onAssetSelected(it) }
                .u()
    }
    fun closeScreen() {
        router.d()
    }

    private fun onCompanySelected(result: ValueHolder<*>?) {
        // An empty holder clears the selected company.
        attributesSelection.company = result?.value as CreateTaskListCompanyModel?
    }

    private fun onContactsLoadError(throwable: Throwable) {
        errorHandler.handleError(throwable) { view().showError(it) }
    }

    private fun onContactsLoaded(it: CreateTaskContactWrapper) {
        view().showContacts(it.results)
        lastContactWrapper = it
    }

    private fun onContactsConnectionChanged(networkState: ConnectionState) {
        if (networkState == ConnectionState.CONNECTED) {
            createTaskInterActor
                    .contactInteractor
                    .getContactList2(limit = 20, offset = 1, searchQuery = "",
                            location = attributesSelection.location?.pk.toString(), company = attributesSelection.company?.pk.toString())
                    ?.i { showLoadingOnConnect(it) }
                    ?.x(schedulers.ui)
                    ?.g { hideLoadingOnComplete() }
                    ?.B({ onContactsLoaded(it) }, { onContactsLoadError(it) })
                    ?.let(this::addDisposable)
        } else {
            view().showErrorResource(R.string.network_error_has_no_network_connection)
        }
    }

    private fun onContactPageLoaded(it: CreateTaskContactWrapper) {
        view().appendContacts(it.results)
        lastContactWrapper = it
    }

    private fun onContactPageError(throwable: Throwable) {
        errorHandler.handleError(throwable) { view().showError(it) }
    }

    private fun onContactPageConnectionChanged(networkState: ConnectionState) {
        if (networkState == ConnectionState.CONNECTED) {
            createTaskInterActor
                    .contactInteractor
                    .getContactList2(limit = lastContactWrapper?.size ?: 20, offset = lastContactWrapper?.nextPage ?: 1,
                            searchQuery = lastContactWrapper?.searchQuery ?: "", location = attributesSelection.location?.pk.toString(),
                            company = attributesSelection.company?.pk.toString())
                    ?.x(schedulers.ui)
                    ?.B({ onContactPageLoaded(it) }, { onContactPageError(it) })
                    ?.let(this::addDisposable)
        } else {
            view().showErrorResource(R.string.network_error_has_no_network_connection)
        }
    }

    private fun hideLoadingOnComplete() {
        view().setLoading(false)
    }

    private fun showLoadingOnConnect(it: p8.c_2) {
        view().setLoading(true)
    }

    private fun hideLoadingOnDispose() {
        view().setLoading(false)
    }

    private fun retryCompanyLoad() {
        closeScreen()
    }

    private fun onCompanyLoadError(throwable: Throwable) {
        throwable.printStackTrace()
        errorHandler.handleError(throwable) { view().showError(it) }
    }

    private fun showLoadingOnSubscribe(it: p8.c_2) = view().setLoading(true)

    private fun onContactSearchError(throwable: Throwable) {
        Log.e(this.javaClass.canonicalName, "Error listenerTextSearchChanged: $throwable")
        errorHandler.handleError(throwable) { view().showError(it) }
    }

    /**
     * Empty results call hideEmptyState and non-empty ones showEmptyState. The latest wrapper is
     * kept for the next page.
     */
    private fun onContactSearchResult(contacts: CreateTaskContactWrapper) {
        if (contacts.results.isEmpty()) {
            view().hideEmptyState()
        } else {
            view().showEmptyState()
        }
        view().showContacts(contacts.results)
        lastContactWrapper = contacts
    }

    private fun onLocationSelected(result: ValueHolder<*>?) {
        attributesSelection.location = result?.value as CreateTaskListLocationModel?
    }

    private fun onAssetSelected(asset: ValueHolder<*>?) {
        // The asset value is cast but not stored, so a selected asset never reaches
        // attributesSelection.
        asset?.let {
            val assetModel = asset.value as CreateTaskListAssetModel?
        }
    }
}

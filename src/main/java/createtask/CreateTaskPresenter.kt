/*
 * Drives the contact step of task creation and keeps its choices in the shared
 * TaskAttributesSelection. On attach it shows any contact already chosen and subscribes twice to
 * the asset interactor's network state. Each CONNECTED emission reruns a contact search and a
 * first-page contact load for the selected location and company; any other state shows a
 * no-network error. Later pages reuse lastContactWrapper. Attaching a contact stores it, then on
 * connection reloads company, location and possibly the asset selection in order, and closes the
 * screen when that chain completes.
 */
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
import app.command.CommandSender
import io.reactivex.Completable
import io.reactivex.disposables.Disposable

class CreateTaskPresenter(private val createTaskInterActor: CreateTaskInteractors,
                          private val router: CommandSender,
                          private val schedulers: SchedulerProvider,
                          private val errorHandler: ErrorHandler,
                          private val attributesSelection: TaskAttributesSelection,
                          private val createTaskContactCase: CreateTaskContactSearcher,
                          private val productsManager: ProductsManager
) : BasePresenter<ContactSelectionView>() {

    /**
     * Holds the latest contact page or search result. The next-page request reads its size,
     * nextPage and searchQuery, falling back to 20, 1 and empty text while it is null.
     */
    var lastContactWrapper: CreateTaskContactWrapper? = null
        private set

    /**
     * Set by the view and copied into attributesSelection only by onContactAttached, so
     * setContactModel must run first or null is stored as the contact.
     */
    private var contactModel: CreateTaskListContactModel? = null

    override fun onAttach() {
        super.onAttach()
        // Restores a contact chosen earlier before any network result arrives.
        attributesSelection.contact?.let { view().showSelectedContact(it) }
        observeContactsByCompany()
        observeContactsOnConnect()
    }

    fun setContactModel(contactModel: CreateTaskListContactModel) {
        this.contactModel = contactModel
    }

    fun onContactAttached() {
        attributesSelection.contact = contactModel
        observeCompanyLoad()
    }

    /**
     * Each call adds another network-state subscription. Every CONNECTED emission it receives
     * requests the page after lastContactWrapper and appends the results.
     */
    fun loadMoreContacts() {
        createTaskInterActor
                .assetInteractor
                .observeNetworkState()
                .observeOn(schedulers.ui)
                .subscribe { onContactPageConnectionChanged(it) }
                .let(this::addDisposable)
    }

    fun onSearchTextChanged(charSequence: CharSequence, start: Int) {
        // Only the text is forwarded; start is not used here.
        createTaskContactCase.setSearchText(charSequence.toString())
    }

    private fun observeCompanyLoad() {
        createTaskInterActor
                .assetInteractor
                .observeNetworkState()
                .observeOn(schedulers.ui)
                .subscribe { onCompanyConnectionChanged(it) }
                .let(this::addDisposable)
    }

    private fun onCompanyConnectionChanged(networkState: ConnectionState) {
        if (networkState == ConnectionState.CONNECTED) {
            // Company loads first, then location, each writing its value into attributesSelection.
            // The asset load follows through andThenIf with isAssetManagementEnabled as its
            // condition. The loading flag is set on subscribe and cleared in doFinally, which also
            // covers errors and disposal. Success closes the screen; an error shows a message and
            // keeps it open.
            loadCompany().andThen(loadLocation())
                    .andThenIf({ isAssetManagementEnabled() }, createAssetCompletable())
                    .subscribeOn(schedulers.io2)
                    .observeOn(schedulers.ui)
                    .doOnSubscribe { showLoadingOnSubscribe(it) }
                    .doFinally { hideLoadingOnDispose() }
                    .subscribe({ retryCompanyLoad() }, { onCompanyLoadError(it) })
                    .let(this::addDisposable)
        } else {
            view().showErrorResource(R.string.network_error_has_no_network_connection)
        }
    }

    /**
     * A missing asset_management product or a null value counts as enabled. Otherwise the value
     * goes through toBoolean, so only a case-insensitive "true" enables it.
     */
    private fun isAssetManagementEnabled() = productsManager.getProducts2().find { it.name == "asset_management" }?.value?.toBoolean() ?: true

    private fun observeContactsOnConnect() {
        createTaskInterActor
                .assetInteractor
                .observeNetworkState()
                .observeOn(schedulers.ui)
                .subscribe { onContactsConnectionChanged(it) }
                .let(this::addDisposable)
    }


    private fun observeContactsByCompany() {
        createTaskInterActor
                .assetInteractor
                .observeNetworkState()
                .observeOn(schedulers.ui)
                .subscribe { onContactsByCompanyConnectionChanged(it) }
                .let(this::addDisposable)
    }

    private fun onContactsByCompanyConnectionChanged(networkState: ConnectionState) {
        if (networkState == ConnectionState.CONNECTED) {
            // The pks pass through toString, so an unselected location or company is sent as the
            // text "null". If searchContacts returns null, no request is made.
            createTaskContactCase
                    .searchContacts(attributesSelection.location?.pk.toString(), attributesSelection.company?.pk.toString())
                    ?.subscribeOn(schedulers.io2)
                    ?.observeOn(schedulers.ui)
                    ?.subscribe({ onContactSearchResult(it) }, { onContactSearchError(it) })
                    ?.let(this::addDisposable)
        } else {
            view().showErrorResource(R.string.network_error_has_no_network_connection)
        }
    }

    private fun loadCompany(): Completable {
        return createTaskInterActor
                .companyInteractor
                .loadSelection(attributesSelection)
                .doOnSuccess { onCompanySelected(it) }
                .ignoreElement()
    }

    private fun loadLocation(): Completable {
        return createTaskInterActor
                .locationInteractor
                .loadSelection(attributesSelection)
                .doOnSuccess { onLocationSelected(it) }
                .ignoreElement()
    }

    private fun createAssetCompletable(): Completable {
        return createTaskInterActor
                .assetInteractor
                .loadSelection(attributesSelection)
                .doOnSuccess { onAssetSelected(it) }
                .ignoreElement()
    }
    fun closeScreen() {
        router.sendReset()
    }

    private fun onCompanySelected(result: ValueHolder<*>?) {
        // The cast accepts null. A value of any other type throws ClassCastException inside
        // doOnSuccess, which turns the load chain into an error.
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
            // Loads the first page: limit 20, offset 1 and an empty query. A null observable skips
            // both the request and the loading indicator.
            createTaskInterActor
                    .contactInteractor
                    .getContactList2(limit = 20, offset = 1, searchQuery = "",
                            location = attributesSelection.location?.pk.toString(), company = attributesSelection.company?.pk.toString())
                    ?.doOnSubscribe { showLoadingOnConnect(it) }
                    ?.observeOn(schedulers.ui)
                    ?.doFinally { hideLoadingOnComplete() }
                    ?.subscribe({ onContactsLoaded(it) }, { onContactsLoadError(it) })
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
                    ?.observeOn(schedulers.ui)
                    ?.subscribe({ onContactPageLoaded(it) }, { onContactPageError(it) })
                    ?.let(this::addDisposable)
        } else {
            view().showErrorResource(R.string.network_error_has_no_network_connection)
        }
    }

    private fun hideLoadingOnComplete() {
        view().setLoading(false)
    }

    private fun showLoadingOnConnect(it: Disposable) {
        view().setLoading(true)
    }

    private fun hideLoadingOnDispose() {
        view().setLoading(false)
    }

    private fun retryCompanyLoad() {
        // A completed company, location and asset load ends here, resetting the router.
        closeScreen()
    }

    private fun onCompanyLoadError(throwable: Throwable) {
        throwable.printStackTrace()
        errorHandler.handleError(throwable) { view().showError(it) }
    }

    private fun showLoadingOnSubscribe(it: Disposable) = view().setLoading(true)

    private fun onContactSearchError(throwable: Throwable) {
        Log.e(this.javaClass.canonicalName, "Error listenerTextSearchChanged: $throwable")
        errorHandler.handleError(throwable) { view().showError(it) }
    }

    /**
     * Empty results call showEmptyState and non-empty ones hideEmptyState. The latest wrapper is
     * kept for the next page.
     */
    private fun onContactSearchResult(contacts: CreateTaskContactWrapper) {
        if (contacts.results.isEmpty()) {
            view().showEmptyState()
        } else {
            view().hideEmptyState()
        }
        view().showContacts(contacts.results)
        lastContactWrapper = contacts
    }

    private fun onLocationSelected(result: ValueHolder<*>?) {
        // Same cast rule as the company: null is accepted, and any other type fails the chain.
        attributesSelection.location = result?.value as CreateTaskListLocationModel?
    }

    private fun onAssetSelected(asset: ValueHolder<*>?) {
        asset?.let {
            val assetModel = asset.value as CreateTaskListAssetModel?
        }
    }
}

/*
 * Drives a location picker for task creation. On attach it shows any location already held in the
 * shared TaskAttributesSelection, then starts a search-backed stream and a direct first-page load,
 * each gated on the asset interactor's connection state. Every loaded page replaces or extends the
 * view's list and is kept in locationWrapper, which onLoadMore reads to ask for the next page with
 * the same size and query. The view reports a pick through setLocationModel.
 * applyLocationSelection then writes it into the selection, reloads the selected company, asset
 * and contact, and resets the router when that chain completes.
 */
package createtask

import android.util.Log
import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.navigation.screens.ProductStore
import app.rx.andThenIf
import app.schedule.SchedulerProvider
import app.tasks3.CreateTaskLocationSearch
import app.task.create.CreateTaskInteractors
import app.task.ui.TaskAttributesSelection
import app.util3.ValueHolder
import connectivity.ConnectionState
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import aldalia.com.aldalia.R
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskLocationWrapper
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel

/**
 * attributesSelection is shared state: this presenter reads the asset, company and contact keys
 * from it and writes location, company and contact back into it.
 */
class CreateTaskLocationPresenter(
  private val createTaskInterActor: CreateTaskInteractors,
  private val router: CommandSender,
  private val schedulers: SchedulerProvider,
  private val errorHandler: ErrorHandler,
  private val attributesSelection: TaskAttributesSelection,
  private val createTaskLocationCase: CreateTaskLocationSearch,
  private val productsManager: ProductStore
) : BasePresenter<CreateTaskLocationView>() {

  /**
   * The last page from the load, search or load-more path; onLoadMore reads its nextPage, size and
   * searchQuery.
   */
  private var locationWrapper: CreateTaskLocationWrapper? = null
  /**
   * The pending pick from setLocationModel; it stays null until the view reports one, and
   * applyLocationSelection passes it on as it is.
   */
  private var locationModel: CreateTaskListLocationModel? = null

  /**
   * Called only from applyLocationSelection; each connection state it receives goes to
   * onConnectionStateForFilter.
   */
  private fun observeConnectionForFilter() {
    createTaskInterActor.assetInteractor.observeConnectionState()
        .observeOn(schedulers.ui())
        .subscribe(::onConnectionStateForFilter)
        ?.connect()
  }

  /**
   * Runs when the whole filter chain completes, so a finished selection leaves the screen through
   * goBack.
   */
  private fun onFilterCancel() {
    goBack()
  }

  private fun onFilterError(e: Throwable) {
    e.printStackTrace()
    errorHandler.handle(e) { view.showError(it) }
  }

  private fun hasAssetManagement(): Boolean {

    val product = productsManager.products.firstOrNull { it.name == "asset_management" }

    // A missing product or a null value counts as enabled; otherwise String.toBoolean applies, so
    // "true" in any case gives true and "false" or "yes" gives false.
    return product?.value?.toBoolean() ?: true
  }

  /**
   * Uses the same rule as hasAssetManagement, for the contact_management product.
   */
  private fun hasContactManagement(): Boolean {
    val product = productsManager.products.firstOrNull { it.name == "contact_management" }

    return product?.value?.toBoolean() ?: true
  }

  /**
   * The first-page load path, started from onAttach.
   */
  private fun observeConnectionForLoad() {
    val x = createTaskInterActor.assetInteractor
        .observeConnectionState()
        .observeOn(schedulers.ui())
        .subscribe(::onConnectionForLoad)

    if (x != null) x.connect()
  }

  private fun onConnectionForLoad(connectionState: ConnectionState?) {
    if (connectionState == ConnectionState.CONNECTED) {
      // Fixed arguments ask for page 1 with 20 results and an empty query; the company and contact
      // keys go through the mapping below.
      createTaskInterActor.locationInteractor.loadLocations(attributesSelection.getAsset()?.pk.toString(),
          let {
            val pk = attributesSelection.getCompany()?.pk.toString()

            when {
              // toString on a missing pk yields the text "null", so that case, and any key whose
              // text contains "null", is sent as an empty string. For example, company pk 42 gives
              // "42" and no company gives "".
              pk.contains("null") -> ""
              else -> pk
            }
          },
          let {
            val pk = attributesSelection.getContact()?.pk.toString()

            when {
              pk.contains("null") -> ""
              else -> pk
            }
          },
          20,
          1,
          "")
          .doOnSubscribe(::onSearchLoadingStarted)
          .observeOn(schedulers.ui())
          .doFinally(::onSearchLoadingFinished)
          .subscribe(::onLocationsLoaded, ::onLoadLocationsError)
          ?.connect()
    } else {
      // Nothing is loaded for a non-connected state; the view only gets the no-connection message.
      view.showErrorResource(R.string.network_error_has_no_network_connection)
    }
  }

  /**
   * Replaces the whole list; unlike the search path, it leaves the empty state as it is.
   */
  private fun onLocationsLoaded(wrapper: CreateTaskLocationWrapper) {
    view.showLocations(wrapper.results)
    locationWrapper = wrapper
  }

  private fun onLoadLocationsError(e: Throwable) {
    e.printStackTrace()
    errorHandler.handle(e) { view.showError(it) }
  }

  private fun observeConnectionForSearch() {
    val disposable = createTaskInterActor.assetInteractor
        .observeConnectionState()
        .observeOn(schedulers.ui())
        .subscribe(::onConnectionForSearch)

    if (disposable != null) disposable.connect()
  }

  /**
   * The search path subscribes to the search case's location stream on the io scheduler and
   * delivers results on the ui scheduler. It maps the keys the same way as onConnectionForLoad but
   * sends no page, size or query arguments.
   */
  private fun onConnectionForSearch(connectionState: ConnectionState?) {
    if (connectionState == ConnectionState.CONNECTED) {
      createTaskLocationCase.observeLocations(attributesSelection.getAsset()?.pk.toString(),
          let {
            val pk = attributesSelection.getCompany()?.pk.toString()

            when {
              pk.contains("null") -> ""
              else -> pk
            }
          },
          let {
            val pk = attributesSelection.getContact()?.pk.toString()

            when {
              pk.contains("null") -> ""
              else -> pk
            }
          })?.subscribeOn(schedulers.io())?.observeOn(schedulers.ui())?.subscribe(::onSearchLocationsLoaded, ::onSearchError)
          ?.connect()
    } else {
      view.showErrorResource(R.string.network_error_has_no_network_connection)
    }
  }

  private fun onSearchLocationsLoaded(wrapper: CreateTaskLocationWrapper) {
    // An empty result shows the empty state and still replaces the list with the empty list.
    if (wrapper.results.isEmpty()) {
      view.showEmptyState()
    } else {
      view.hideEmptyState()
    }

    view.showLocations(wrapper.results)
    locationWrapper = wrapper
  }

  private fun onSearchError(e: Throwable) {
    e.printStackTrace()
    errorHandler.handle(e) { view.showError(it) }
    Log.e(CreateTaskLocationPresenter::class.java.canonicalName, "Error listenerTextSearchChanged: $e")
  }

  /**
   * Each of these three methods wraps a loadSelected call on the current selection, applies the
   * result through its handler as a side effect and drops the value, so the calls can be chained
   * as Completables.
   */
  private fun getAssetSelectionCompletable(): Completable {
    return createTaskInterActor.assetInteractor
        .loadSelected(attributesSelection)
        .doOnSuccess(::onAssetSelected)
        .ignoreElement()
  }

  private fun getCompanySelectionCompletable(): Completable {
    return createTaskInterActor.companyInteractor
        .loadSelected(attributesSelection)
        .doOnSuccess(::onCompanySelected)
        .ignoreElement()
  }

  private fun getContactSelectionCompletable(): Completable {
    return createTaskInterActor.contactInteractor
        .loadSelected(attributesSelection)
        .doOnSuccess(::onContactSelected)
        .ignoreElement()
  }

  private fun onAssetSelected(assetHolder: ValueHolder<CreateTaskListAssetModel>?) {
    // The selected asset is read but not stored.
    assetHolder?.value
  }

  private fun onCompanySelected(companyHolder: ValueHolder<CreateTaskListCompanyModel>?) {
    // Stores the reloaded company back into the shared selection; a null holder passes null to
    // setCompany.
    attributesSelection.setCompany(companyHolder?.value)
  }

  private fun onContactSelected(contactHolder: ValueHolder<CreateTaskListContactModel>?) {
    attributesSelection.setContact(contactHolder?.value)
  }

  /**
   * Serves both as the public back action and as the completion handler of the filter chain.
   */
  fun goBack() {
    router.sendReset()
  }

  /**
   * The location is written before the connection check, so it lands in the selection even if the
   * reload chain never runs.
   */
  fun applyLocationSelection() {
    attributesSelection.setLocation(locationModel)
    observeConnectionForFilter()
  }

  /**
   * Null until a load, search or load-more result has arrived.
   */
  fun currentLocationWrapper() = locationWrapper

  fun setLocationModel(locationModel: CreateTaskListLocationModel) {
    this.locationModel = locationModel
  }

  /**
   * The prior pick is shown before any load. Both connection subscriptions then start; each result
   * handler writes locationWrapper, so the one that finishes last decides what onLoadMore
   * continues from.
   */
  override fun onAttach() {
    super.onAttach()

    val location = attributesSelection.getLocation()

    if (location != null) view.showSelectedLocation(location)

    observeConnectionForSearch()
    observeConnectionForLoad()
  }

  /**
   * Only forwards the text as a String to the search case; this method reloads nothing itself.
   */
  fun onSearchTextChanged(charSequence: CharSequence, index: Int) {
    createTaskLocationCase.onQueryChanged(charSequence.toString())
  }

  fun onLoadMore() {
    val x = createTaskInterActor.assetInteractor
        .observeConnectionState()
        .observeOn(schedulers.ui())
        .subscribe(::onConnectionForLoadMore)
    if (x != null) x.connect()
  }

  private fun onConnectionForLoadMore(connectionState: ConnectionState?) {
    if (connectionState == ConnectionState.CONNECTED) {
      // With no earlier page the request starts at 1. Otherwise nextPage is used, for example 3
      // after a page that reported nextPage 3; a null nextPage falls back to 1 through page ?: 1.
      val page = when {
        locationWrapper != null -> locationWrapper?.nextPage

        else -> 1
      }

      // Falls back to 20 when there is no wrapper or its size is null.
      val size = when {
        locationWrapper != null -> locationWrapper?.size

        else -> 20
      } ?: 20

      // Keeps the query of the last page, or an empty string when there is none, so paging
      // continues the current search.
      val searchQuery = locationWrapper?.run { searchQuery ?: "" } ?: ""

      createTaskInterActor.locationInteractor
          .loadLocations(attributesSelection.getAsset()?.pk.toString(),
              let {
                val pk = attributesSelection.getCompany()?.pk.toString()

                when {
                  pk.contains("null") -> ""
                  else -> pk
                }
              },
              let {
                val pk = attributesSelection.getContact()?.pk.toString()

                when {
                  pk.contains("null") -> ""
                  else -> pk
                }
              },
              size,
              page ?: 1,
              searchQuery
          )
          .observeOn(schedulers.ui())
          .subscribe(::onLoadMoreLocationsLoaded, ::onLoadMoreError)?.connect()
    } else {
      view.showErrorResource(R.string.network_error_has_no_network_connection)
    }
  }

  /**
   * Adds to the existing list rather than replacing it; no progress indicator is shown on this
   * path.
   */
  private fun onLoadMoreLocationsLoaded(wrapper: CreateTaskLocationWrapper) {
    view.appendLocations(wrapper.results)
    locationWrapper = wrapper
  }

  private fun onLoadMoreError(throwable: Throwable) {
    throwable.printStackTrace()
    errorHandler.handle(throwable) { view.showError(it) }
  }

  private fun onFilterFinish() {
    view.showProgress(false)
  }

  private fun onFilterStart(disposable: Disposable) {
    view.showProgress(true)
  }

  private fun onSearchLoadingStarted(disposable: Disposable) {
    view.showProgress(true)
  }

  private fun onSearchLoadingFinished() {
    view.showProgress(false)
  }

  /**
   * Unlike the other connection handlers, a non-connected state here shows the general
   * network_error resource.
   */
  private fun onConnectionStateForFilter(connectionState: ConnectionState?) {
    if (connectionState == ConnectionState.CONNECTED) {
      // Company first, then asset and contact only where their product is enabled
      getCompanySelectionCompletable()
          .andThenIf({ hasAssetManagement() }, getAssetSelectionCompletable())
          .andThenIf({ hasContactManagement() }, getContactSelectionCompletable())
          .subscribeOn(schedulers.io())
          .observeOn(schedulers.ui())
          .doFinally(::onFilterFinish)
          .doOnSubscribe(::onFilterStart)
          .subscribe(::onFilterCancel, ::onFilterError)
          .connect()
    }
    else {
      view.showErrorResource(R.string.network_error)
    }
  }
}

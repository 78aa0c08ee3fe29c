package app.crm

import aldalia.com.aldalia.data.model.entities.remote.ResultsLocation
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the location list, found by these names: the view
 * state provider of the presenter and the binder of the fragment's presenter (the tree's
 * LocationPresenterProvider). The tree's view state (LocationViewProxy) keeps the commands under
 * names LocationSearchView no longer has, so the provider hands out one made for LocationSearchView
 * (AddToEndSingle, as LocationViewProxy uses).
 */

class `LocationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LocationViewState()
}

class LocationViewState : TaskViewState<LocationSearchView>(), LocationSearchView {

    override fun appendLocations(locations: List<ResultsLocation>) = command("addData") { it.appendLocations(locations) }

    override fun hideLoading() = command("hideLoading") { it.hideLoading() }

    override fun showEmptyState() = command("showCreateLocation") { it.showEmptyState() }

    override fun showLocations(locations: List<ResultsLocation>) = command("setData") { it.showLocations(locations) }

    override fun showError() = command("clearData") { it.showError() }

    override fun showNoConnection() = command("hideCreateLocation") { it.showNoConnection() }

    override fun hideKeyboard() = command("hideSearchPanel") { it.hideKeyboard() }

    override fun hideSearchPanel() = command("showFilterDisable") { it.hideSearchPanel() }

    override fun clearLocations() = command("hideSwipeProgress") { it.clearLocations() }

    override fun showSearchProgress() = command("hideFilter") { it.showSearchProgress() }

    override fun showSearchPanel() = command("showFilterEnable") { it.showSearchPanel() }

    override fun showLoading() = command("showLoading") { it.showLoading() }
}

class `CrmLocationFragment$$PresentersBinder` : LocationPresenterProvider()

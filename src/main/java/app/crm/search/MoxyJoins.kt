package app.crm.search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the CRM search screen, found by these names: the view
 * state provider of the presenter and the binder of the fragment's presenter (the tree's
 * SearchPresenterModule). The tree's view state (SearchPresenter) keeps the commands under names
 * SearchContractView no longer has, so the provider hands out one made for SearchContractView
 * (AddToEndSingle, as SearchPresenter uses).
 */

class `SearchPresenter2$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SearchContractViewState()
}

class `SearchFragment$$PresentersBinder` : SearchPresenterModule()

class SearchContractViewState : TaskViewState<SearchContractView>(), SearchContractView {

    override fun dispatchSearch(search: String) = command("searchData") { it.dispatchSearch(search) }

    override fun setClearButtonVisible(visible: Boolean) =
        command("setVisibleSateBtnClearText") { it.setClearButtonVisible(visible) }
}

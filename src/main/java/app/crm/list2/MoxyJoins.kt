package app.crm.list2

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the multi-choice CRM search, found by these names: the
 * view state provider of the presenter and the binder of the fragment's presenter (the tree's
 * ListPresenterProvider). The tree's view state (TelneVelViewProxy) keeps the commands under names
 * CrmSearchView no longer has, so the provider hands out one made for CrmSearchView (same tags,
 * AddToEndSingle, as TelneVelViewProxy uses).
 */

class `CrmSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CrmSearchViewState()
}

class CrmSearchViewState : TaskViewState<CrmSearchView>(), CrmSearchView {

    override fun showItems(items: List<CrmItem>) = command("setData") { it.showItems(items) }

    override fun showLoadingFooter() = command("showLoading") { it.showLoadingFooter() }

    override fun hideLoadingFooter() = command("hideLoading") { it.hideLoadingFooter() }

    override fun showNoMoreItems() = command("clearData") { it.showNoMoreItems() }

    override fun appendItems(items: List<CrmItem>) = command("addData") { it.appendItems(items) }

    override fun setClearButtonVisible(visible: Boolean) =
        command("setVisibleSateBtnClearText") { it.setClearButtonVisible(visible) }

    override fun setNoResultsVisible(visible: Boolean) =
        command("setVisibleViewNoResult") { it.setNoResultsVisible(visible) }

    override fun updateSelection(items: List<CrmItem>) = command("setSelectedItem") { it.updateSelection(items) }

    override fun returnSelectedItems(items: List<CrmItem>) = command("setResult") { it.returnSelectedItems(items) }
}

class `CrmSearchFragment$$PresentersBinder` : ListPresenterProvider()

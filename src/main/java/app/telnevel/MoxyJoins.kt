package app.telnevel

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the single-item CRM search, found by this name: the
 * view state provider of the presenter. The tree's view state (TelneVelView) is written for a
 * SearchView2 the tree lacks, so the provider hands out one made for SearchView (same tags,
 * AddToEndSingle, as TelneVelView uses).
 */

class `SearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SearchViewState()
}

class SearchViewState : TaskViewState<SearchView>(), SearchView {

    override fun setNoResultVisible(visible: Boolean) = command("setVisibleViewNoResult") { it.setNoResultVisible(visible) }

    override fun appendItems(items: List<CrmItem>) = command("addData") { it.appendItems(items) }

    override fun setClearButtonVisible(visible: Boolean) =
        command("setVisibleSateBtnClearText") { it.setClearButtonVisible(visible) }

    override fun showItems(items: List<CrmItem>) = command("setData") { it.showItems(items) }

    override fun setFragmentResult(key: String, result: CrmItem) = command("setResult") { it.setFragmentResult(key, result) }

    override fun showLoading() = command("showLoading") { it.showLoading() }

    override fun hideLoading() = command("hideLoading") { it.hideLoading() }

    override fun clearResults() = command("clearData") { it.clearResults() }

    override fun onItemSelected(item: CrmItem) = command("setSelectedItem") { it.onItemSelected(item) }
}

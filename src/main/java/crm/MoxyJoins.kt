package crm

import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import app.ui.main.ResultType
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the single-choice CRM picker, found by these names:
 * the view state provider of the presenter and the binder of the fragment's presenter (the tree's
 * CrmItemsPresenterProvider). The tree's view state (CrmItemsViewState) keeps the commands under
 * names CrmView no longer has, so the provider hands out one made for CrmView (same tags,
 * AddToEndSingle, as CrmItemsViewState uses).
 */

class `CrmPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CrmViewState()
}

class CrmViewState : TaskViewState<CrmView>(), CrmView {

    override fun showItems(items: List<CrmItem>) = command("setData") { it.showItems(items) }

    override fun showProgress() = command("showLoading") { it.showProgress() }

    override fun showEmptyState() = command("clearData") { it.showEmptyState() }

    override fun addItems(items: List<CrmItem>) = command("addData") { it.addItems(items) }

    override fun registerResultListener() = command("addResultListener") { it.registerResultListener() }

    override fun setFragmentResult(crmCategory: ResultType, item: CrmItem) =
        command("setResult") { it.setFragmentResult(crmCategory, item) }

    override fun showSelectedItem(item: CrmItem?) = command("setSelectedItem") { it.showSelectedItem(item) }
}

class `CrmFragment$$PresentersBinder` : CrmItemsPresenterProvider()

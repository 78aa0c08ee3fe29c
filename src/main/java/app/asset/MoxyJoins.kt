package app.asset

import app.ui.main.ResultType
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the asset editor, found by these names: the view state
 * provider of the presenter and the binder of the fragment's presenter (the tree's
 * PresenterBindings). The tree's view state (InstallViewDispatcher) keeps one command under a name
 * AssetView2 no longer has, so the provider hands out one made for AssetView2 (same tags,
 * AddToEndSingle, as InstallViewDispatcher uses).
 */

class `EditAssetPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = EditAssetViewState()
}

class EditAssetViewState : TaskViewState<AssetView2>(), AssetView2 {

    override fun setLoading5(loading: Boolean) = command("setModelVisibility") { it.setLoading5(loading) }

    override fun showRefreshing(inProgress: Boolean) = command("setTypeVisibility") { it.showRefreshing(inProgress) }

    override fun showEmptyState(show: Boolean) = command("setStatusVisibility") { it.showEmptyState(show) }

    override fun showError3(error: String) = command("setEditResult") { it.showError3(error) }

    override fun showName(name: String) = command("setUpdateResult") { it.showName(name) }

    override fun showDate(year: Int, month: Int, dayOfMonth: Int) =
        command("showProductionDatePicker") { it.showDate(year, month, dayOfMonth) }

    override fun showTime(hourOfDay: Int, minute: Int, second: Int) =
        command("showInstallationDatePicker") { it.showTime(hourOfDay, minute, second) }

    override fun showPeriod(years: Int, months: Int, days: Int) =
        command("showWarrantyDatePicker") { it.showPeriod(years, months, days) }

    override fun showItem(item: ResultType) = command("addResultListener") { it.showItem(item) }

    override fun updateAsset(data: AssetData) = command("showInputData") { it.updateAsset(data) }

    override fun setEditable(editable: Boolean) = command("setOwnerAvailability") { it.setEditable(editable) }

    override fun showAsset(data: AssetData) = command("showSelectableData") { it.showAsset(data) }
}

class `EditAssetFragment$$PresentersBinder` : PresenterBindings()

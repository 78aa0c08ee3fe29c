package `in`

import aldalia.com.aldalia.data.model.entities.remote.task.info.WelbeRenInfo
import moxy.MvpPresenter
import moxy.MvpView
import moxy.PresenterBinder
import moxy.ViewStateProvider
import moxy.presenter.PresenterField
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the asset card, found by these names: the view state
 * that keeps the view's calls (AddToEndSingle) for the views to come, and the binder of the
 * fragment's injected presenter.
 */

class `WelbeRenInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = WelbeRenInfoViewState()
}

class WelbeRenInfoViewState : TaskViewState<WelbeRenInfoView>(), WelbeRenInfoView {

    override fun showAssetInfo(assetInfo: WelbeRenInfo) = command("showAssetInfo") { it.showAssetInfo(assetInfo) }

    override fun setOwnerVisible(isVisible: Boolean) = command("setOwnerVisible") { it.setOwnerVisible(isVisible) }
}

class `WelbeRenInfoFragment$$PresentersBinder` : PresenterBinder<WelbeRenInfoFragment>() {

    override fun getPresenterFields(): List<PresenterField<in WelbeRenInfoFragment>> = listOf(
        object : PresenterField<WelbeRenInfoFragment>("presenter", null, WelbeRenInfoPresenter::class.java) {
            override fun bind(target: WelbeRenInfoFragment, presenter: MvpPresenter<*>) {
                target.presenter = presenter as WelbeRenInfoPresenter
            }

            override fun providePresenter(target: WelbeRenInfoFragment): MvpPresenter<*> = target.providePresenter()
        }
    )
}

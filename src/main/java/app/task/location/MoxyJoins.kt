package app.task.location

import aldalia.com.aldalia.data.model.entities.remote.task.info.TaskLocationInfo
import moxy.MvpPresenter
import moxy.MvpView
import moxy.PresenterBinder
import moxy.ViewStateProvider
import moxy.presenter.PresenterField
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the location card, found by these names: the view
 * state that keeps the view's calls (AddToEndSingle) for the views to come, and the binder of the
 * fragment's injected presenter.
 */

class `LocationInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LocationInfoViewState()
}

class LocationInfoViewState : TaskViewState<LocationInfoView>(), LocationInfoView {

    override fun setOwnerVisible(visible: Boolean) = command("setOwnerVisible") { it.setOwnerVisible(visible) }

    override fun showLocationInfo(locationInfo: TaskLocationInfo) =
        command("showLocationInfo") { it.showLocationInfo(locationInfo) }
}

class `LocationInfoFragment$$PresentersBinder` : PresenterBinder<LocationInfoFragment>() {

    override fun getPresenterFields(): List<PresenterField<in LocationInfoFragment>> = listOf(
        object : PresenterField<LocationInfoFragment>("presenter", null, LocationInfoPresenter::class.java) {
            override fun bind(target: LocationInfoFragment, presenter: MvpPresenter<*>) {
                target.presenter = presenter as LocationInfoPresenter
            }

            override fun providePresenter(target: LocationInfoFragment): MvpPresenter<*> = target.presenterAlias
        }
    )
}

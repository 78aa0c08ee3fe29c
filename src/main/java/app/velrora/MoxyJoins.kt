package app.velrora

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the epic description, found by these names: the view
 * state that keeps the view's calls (AddToEndSingle) for the views to come, and the binder of the
 * fragment's injected presenter (the tree's EpicPresenters). The tree's view state, EpicView, records
 * calls the view no longer has.
 */

class `EpicDescriptionPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = EpicDescriptionViewState()
}

class EpicDescriptionViewState : TaskViewState<EpicDescriptionView>(), EpicDescriptionView

class `EpicDescriptionFragment$$PresentersBinder` : EpicPresenters()

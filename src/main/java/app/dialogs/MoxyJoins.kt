package app.dialogs

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the backlog task's dates, found by these names: the
 * view state that keeps the view's calls (AddToEndSingle) for the views to come, and the binder of
 * the fragment's presenter (the tree's DialogPresenterProvider).
 */

class `BacklogPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = BacklogDateViewState()
}

class BacklogDateViewState : TaskViewState<BacklogView>(), BacklogView {

	override fun showDates(plannedDateStart: String?, plannedDateEnd: String?, actualDateStart: String?, actualDateEnd: String?) =
		command("showDates") { it.showDates(plannedDateStart, plannedDateEnd, actualDateStart, actualDateEnd) }

}

class `BacklogDateFragment$$PresentersBinder` : DialogPresenterProvider()

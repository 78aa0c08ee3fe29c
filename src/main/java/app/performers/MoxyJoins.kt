package app.performers

import app.localdata.PersonName
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the possible performers, found by these names: the view
 * state provider and the presenter binder. The tree's PossiblePerformersViewProxy records an older
 * form of the view, without TaskView's hideProgress, showTask and showFormattedMessage.
 */

class `PossiblePerformersPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = PossiblePerformersViewState()
}

class PossiblePerformersViewState : TaskViewState<PossiblePerformersView>(), PossiblePerformersView {

    override fun showPossiblePerformers(possiblePerformers: List<PersonName>) =
        command("initAdapter") { it.showPossiblePerformers(possiblePerformers) }
}

class `PossiblePerformersFragment$$PresentersBinder` : PossiblePerformersPresenterFactory()

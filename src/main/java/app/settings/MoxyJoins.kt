package app.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the finish-work screen, found by these names: the
 * tree's binder of the injected presenter, and the view state of the presenter. The tree's
 * MessageViewDispatcher records an older form of the view, without TaskView's hideProgress,
 * showTask and showFormattedMessage; FinishWorkView adds nothing to TaskView.
 */
class `FinishWorkFragment$$PresentersBinder` : SettingsPresenterProvider()

class `FinishWorkPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = FinishWorkViewState()
}

class FinishWorkViewState : TaskViewState<FinishWorkView>(), FinishWorkView

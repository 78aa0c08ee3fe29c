package app.base

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the container presenter, found by this name: its view
 * state provider. The tree's ProgressPresenter records an older form of TaskView.
 */

class `ContainerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ContainerViewState()
}

class ContainerViewState : TaskViewState<ContainerView>(), ContainerView

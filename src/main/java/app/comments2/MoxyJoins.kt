package app.comments2

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the new-comment presenter, found by this name: its view
 * state provider. The tree's view state (CompositeScreenView) keeps commands CreateCommentView
 * doesn't have; CreateCommentView has only TaskView's calls, which TaskViewState keeps.
 */

class `CreateCommentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CreateCommentViewState()
}

class CreateCommentViewState : TaskViewState<CreateCommentView>(), CreateCommentView

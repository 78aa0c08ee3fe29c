package app.taskdetail

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for this presenter, found by this name: the view state
 * that keeps TaskDetailView calls for the views to come.
 */

class `TaskDetailPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TaskDetailViewState()
}

class TaskDetailViewState : TaskViewState<TaskDetailView>(), TaskDetailView

package task.status

import app.taskstate.TaskStatus
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the status picker, found by these names: its
 * presenter's view state provider and the binder of the fragment's injected presenter. The tree's
 * view state (ListPresenter) keeps commands under names TaskStatusView doesn't have; this one keeps
 * TaskStatusView's calls. The binder is the tree's (PresenterModule).
 */

class `TaskStatusPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TaskStatusViewState()
}

class TaskStatusViewState : TaskViewState<TaskStatusView>(), TaskStatusView {

    override fun showStatuses(data: List<TaskStatus>) = command("showStatuses") { it.showStatuses(data) }

    override fun returnResult(item: List<TaskStatus>) = command("returnResult") { it.returnResult(item) }
}

class `TaskStatusFragment$$PresentersBinder` : PresenterModule()

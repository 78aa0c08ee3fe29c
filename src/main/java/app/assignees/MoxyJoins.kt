package app.assignees

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the assignee list, found by these names: the view state
 * provider and the presenter binder. The tree's AssigneePresenter view state records an older form of
 * the view, without TaskView's hideProgress, showTask and showFormattedMessage; its tags are kept.
 */

class `CreateTaskAssigneePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CreateTaskAssigneeViewState()
}

class CreateTaskAssigneeViewState : TaskViewState<CreateTaskAssigneeView>(), CreateTaskAssigneeView {

    override fun showAssignees(assignees: List<CreateTaskListAssigneeModel>) = command("setData") { it.showAssignees(assignees) }

    override fun hideLoading() = command("hideLoading") { it.hideLoading() }

    override fun showLoading() = command("showLoading") { it.showLoading() }

    override fun resetList() = command("clearData") { it.resetList() }

    override fun appendAssignees(assignees: List<CreateTaskListAssigneeModel>) = command("addData") { it.appendAssignees(assignees) }

    override fun showSaving() = command("addResultListener") { it.showSaving() }

    override fun showSelection(selection: List<CreateTaskListAssigneeModel>) = command("setSelectedItem") { it.showSelection(selection) }

    override fun returnSelection(selection: List<CreateTaskListAssigneeModel>) = command("setResult") { it.returnSelection(selection) }
}

class `AssigneeListFragment$$PresentersBinder` : AssigneePresenterBinder()

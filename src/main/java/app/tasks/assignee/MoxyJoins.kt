package app.tasks.assignee

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the single assignee picker, found by these names: the
 * view state provider and the presenter binder. The tree's AssigneeViewProxy records an older form of
 * the view (setData, clearData, addResultListener ...); its tags are kept for the calls that took
 * their place.
 */

class `AssigneePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AssigneeViewState()
}

class AssigneeViewState : TaskViewState<AssigneeView>(), AssigneeView {

    override fun showAssignees(posts: List<CreateTaskListAssigneeModel>) = command("setData") { it.showAssignees(posts) }

    override fun returnAssignee(item: CreateTaskListAssigneeModel) = command("setResult") { it.returnAssignee(item) }

    override fun showLoading() = command("showLoading") { it.showLoading() }

    override fun hideLoading() = command("hideLoading") { it.hideLoading() }

    override fun showRetry() = command("clearData") { it.showRetry() }

    override fun setSelectedAssignee(asignee: CreateTaskListAssigneeModel) = command("setSelectedItem") { it.setSelectedAssignee(asignee) }

    override fun appendAssignees(assignees: List<CreateTaskListAssigneeModel>) = command("addData") { it.appendAssignees(assignees) }

    override fun openSearch() = command("addResultListener") { it.openSearch() }
}

class `AssigneeFragment$$PresentersBinder` : AssigneePresenterProvider()

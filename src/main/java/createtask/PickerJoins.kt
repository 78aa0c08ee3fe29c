package createtask

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the create-task assignee and form pickers, found by
 * these names: the view state provider of each presenter. The form picker's is the tree's
 * (TaskListFormViewGroup); the tree's assignee view state (AssigneePresenter) keeps the commands
 * under names AssigneeListView no longer has, so the provider hands out one made for
 * AssigneeListView (AddToEndSingle, under AssigneePresenter's tags).
 */

class `CreateTaskFormPresenter$$ViewStateProvider` : SecondaryListPresenterProvider()

class `AssigneeListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AssigneeListViewState()
}

class AssigneeListViewState : TaskViewState<AssigneeListView>(), AssigneeListView {

    override fun showAssignees(assignees: List<CreateTaskListAssigneeModel>) =
        command("setAdapterData") { it.showAssignees(assignees) }

    override fun hideEmptyState() = command("hideViewNoResult") { it.hideEmptyState() }

    override fun showEmptyState() = command("showViewNoResult") { it.showEmptyState() }

    override fun appendAssignees(assignees: List<CreateTaskListAssigneeModel>) =
        command("nextAdapterData") { it.appendAssignees(assignees) }

    override fun setSubmitEnabled(enabled: Boolean) = command("selectAssignToMe") { it.setSubmitEnabled(enabled) }

    override fun showSelected(assignee: CreateTaskListAssigneeModel) =
        command("setOldSelectedAssignedItem") { it.showSelected(assignee) }

    override fun resetSearch() = command("clearSelection") { it.resetSearch() }
}

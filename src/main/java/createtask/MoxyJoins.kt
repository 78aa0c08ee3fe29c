package createtask

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState

/*
 * What Moxy's annotation processor makes for the create-task screens, found by these names: the
 * view state provider of each presenter (the tree's providers, each building its view's state).
 */

class `CreateTaskListPresenter$$ViewStateProvider` : FormPresenterProvider()

class `CreateTaskCompanyPresenter$$ViewStateProvider` : CompanyPresenterProvider()

class `CreateTaskPresenter$$ViewStateProvider` : ContactPresenterProvider()

class `CreateWelbeRenPresenter$$ViewStateProvider` : AssetListPresenterProvider()

/*
 * The description and location pickers' view states, which keep the views' calls (AddToEndSingle)
 * for the views to come. The tree's DescriptionPresenter and LocationPresenter record older forms
 * of the views (DescriptionView, LocationView); their tags are kept.
 */

class `CreateTaskDescriptionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CreateTaskDescriptionViewState()
}

class CreateTaskDescriptionViewState : TaskViewState<AssigneeMessageView>(), AssigneeMessageView {

    override fun showErrorMessage(message: String) = command("setOldDescription") { it.showErrorMessage(message) }
}

class `CreateTaskLocationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = CreateTaskLocationViewState()
}

class CreateTaskLocationViewState : TaskViewState<CreateTaskLocationView>(), CreateTaskLocationView {

    override fun showSelectedLocation(location: CreateTaskListLocationModel) =
        command("setOldSelectedLocationItem") { it.showSelectedLocation(location) }

    override fun showLocations(locationModels: List<CreateTaskListLocationModel>) =
        command("setAdapterData") { it.showLocations(locationModels) }

    override fun hideEmptyState() = command("hideViewNoResult") { it.hideEmptyState() }

    override fun showEmptyState() = command("showViewNoResult") { it.showEmptyState() }

    override fun appendLocations(results: List<CreateTaskListLocationModel>) =
        command("nextAdapterData") { it.appendLocations(results) }
}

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

package app.taskfilter

import app.taskstate.TaskStatusItem
import app.ui.main.ResultType
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import presentation.viewstate.TaskViewState
import java.util.Calendar

/*
 * What Moxy's annotation processor makes for the task filter screen, found by these names: the view
 * state provider of the presenter and the binder of the fragment's presenter (the tree's
 * TaskFilterPresenterProvider). The tree's view state (TaskFilterViewProxy) keeps the commands under
 * names TaskFilterView no longer has, so the provider hands out one made for TaskFilterView.
 */

class `TaskFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = TaskFilterViewState()
}

class `TaskFilterFragment$$PresentersBinder` : TaskFilterPresenterProvider()

class TaskFilterViewState : TaskViewState<TaskFilterView>(), TaskFilterView {

    override fun showLocations(locations: List<CrmItem>) = command("showLocations") { it.showLocations(locations) }

    override fun showClients(clients: List<CrmItem>) = command("showClients") { it.showClients(clients) }

    override fun showContacts(contacts: List<CrmItem>) = command("showContacts") { it.showContacts(contacts) }

    override fun showAssets(assets: List<CrmItem>) = command("showAssets") { it.showAssets(assets) }

    override fun showAssignees(assignees: List<CreateTaskListAssigneeModel>) =
        command("showAssignees") { it.showAssignees(assignees) }

    override fun showAssigneePicker(bundle: String) = command("showAssigneePicker") { it.showAssigneePicker(bundle) }

    override fun showStatuses(statuses: List<TaskStatusItem>) = command("showStatuses") { it.showStatuses(statuses) }

    override fun setStartDate(date: String) = command("setStartDate") { it.setStartDate(date) }

    override fun showStartDatePicker(year: Int, month: Int, day: Int) =
        command("showStartDatePicker") { it.showStartDatePicker(year, month, day) }

    override fun setEndDate(date: String) = command("setEndDate") { it.setEndDate(date) }

    override fun setPeriod(period: Int) = command("setPeriod") { it.setPeriod(period) }

    override fun showEndDatePicker(year: Int, month: Int, day: Int, minDate: Calendar) =
        command("showEndDatePicker") { it.showEndDatePicker(year, month, day, minDate) }

    override fun showExplanation(id: Int) = command("showExplanation") { it.showExplanation(id) }

    override fun showSingleDayPicker() = command("showSingleDayPicker") { it.showSingleDayPicker() }

    override fun showPeriodRange() = command("showPeriodRange") { it.showPeriodRange() }

    override fun setOverdueFilter(filterName: String) = command("setOverdueFilter") { it.setOverdueFilter(filterName) }

    override fun showCrmSearch(type: ResultType) = command("showCrmSearch") { it.showCrmSearch(type) }

    override fun showCacheBanner() = command("showCacheBanner") { it.showCacheBanner() }

    override fun showOverduePicker(bundle: String) = command("showOverduePicker") { it.showOverduePicker(bundle) }

    override fun showStatusPicker(bundle: String) = command("showStatusPicker") { it.showStatusPicker(bundle) }
}

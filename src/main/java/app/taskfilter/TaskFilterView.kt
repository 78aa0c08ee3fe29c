/*
 * Lists what TaskFilterPresenter asks of its screen: showing CRM selections, assignees and
 * statuses, setting the text for the dates, period and due-state label, and opening pickers. A
 * picker method that takes a String receives the Bundle key the presenter later reads the result
 * under.
 */
package app.taskfilter

import app.access.TaskView
import app.taskstate.TaskStatusItem
import app.ui.main.ResultType
import java.util.Calendar
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

interface TaskFilterView : TaskView {
    fun showLocations(locations: List<CrmItem>)
    fun showClients(clients: List<CrmItem>)
    fun showContacts(contacts: List<CrmItem>)
    fun showAssets(assets: List<CrmItem>)
    fun showAssignees(assignees: List<CreateTaskListAssigneeModel>)
    fun showAssigneePicker(bundle: String)
    fun showStatuses(statuses: List<TaskStatusItem>)
    fun setStartDate(date: String)
    fun showStartDatePicker(year: Int, month: Int, day: Int)
    fun setEndDate(date: String)
    fun setPeriod(period: Int)
    /**
     * minDate carries the presenter's current start date.
     */
    fun showEndDatePicker(year: Int, month: Int, day: Int, minDate: Calendar)
    fun showExplanation(id: Int)
    fun showSingleDayPicker()
    fun showPeriodRange()
    fun setOverdueFilter(filterName: String)
    fun showCrmSearch(type: ResultType)
    fun showCacheBanner()
    fun showOverduePicker(bundle: String)
    fun showStatusPicker(bundle: String)
}

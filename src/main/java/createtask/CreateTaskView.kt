/*
 * Declares the commands a task-creation screen takes from its presenter, on top of TaskView. They
 * cover the form and its field errors, loading and save state, reminders and repeats, dates, times
 * and page ranges, and the chosen location, asset, company, contact and assignee.
 */
package createtask

import app.access.TaskView
import connectivity.ConnectionState
import java.util.Calendar
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel

interface CreateTaskView : TaskView {

  fun showMessage(message: String)
  fun showSaveSuccess()
  fun hideKeyboard()
  fun showLoadingDialog()
  fun hideLoadingDialog()
  /**
   * Restates the TaskView member as part of this contract, so every implementation must supply it.
   */
  override fun setLoading(loading: Boolean)
  fun setSaveEnabled(enabled: Boolean)
  fun closeScreen()
  fun showForm(createTaskListForm: CreateTaskListFormModel?)
  fun setReminderEnabled(isChecked: Boolean)
  fun setRepeatEnabled(isChecked: Boolean)
  /**
   * Takes a single Calendar, while setSelectedDates takes an array and setDate takes separate
   * year, month and day fields.
   */
  fun showSelectedDate(selectedDate: Calendar)
  fun showTitle(title: String)
  fun showSearchHint(hint: String)
  /**
   * The selection setters here accept null, unlike showSelectedLocation in the location view.
   */
  fun showLocation(location: CreateTaskListLocationModel?)
  fun showAsset(asset: CreateTaskListAssetModel?)
  fun showCompany(company: CreateTaskListCompanyModel?)
  fun showContact(contact: CreateTaskListContactModel?)
  fun showAssignee(assignee: CreateTaskListAssigneeModel?)
  fun showErrorText(message: String)
  fun showNameError(errorMessage: String)
  fun showDescriptionError(errorMessage: String)
  fun showFormError()
  fun showConnectionState(connectionState: ConnectionState)
  fun showTimePicker(hourOfDay: Int, minute: Int)
  fun setDate(year: Int, month: Int, dayOfMonth: Int)
  fun setSelectedDates(list: Array<Calendar>)
  /**
   * The range arrives as a Pair of two Ints.
   */
  fun showPageRange(pageRange: Pair<Int, Int>)
  fun resetForm()
  /** The commands the view state (CreateTaskListViewBroadcaster) records that the list above lacks. */
  fun showAsset()
  /**
   * Receives the assigned-to-me flag as a Boolean.
   */
  fun setAssignedToMeVisibility(assignedToMe: Boolean)
  /**
   * The description may be null.
   */
  fun showDescription(description: String?)
}

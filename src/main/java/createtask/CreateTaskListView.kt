package createtask

import connectivity.ConnectionState
import java.util.Calendar

/**
 * CreateTaskView under the names CreateTaskFragment implements. Each command the presenter sends
 * (named as the view state CreateTaskListViewBroadcaster names its events) hands on to the
 * fragment's method for it.
 */
interface CreateTaskListView : CreateTaskView {

  fun setDatePickerDays(list: Array<Calendar>)
  fun openDatePicker()
  fun openTimePicker()
  fun showStartDate(startDateAt: String)
  fun showStartTime(startTimeAt: String)
  fun showEndDate(endDateAt: String)
  fun showEndTime(endTimeAt: String)
  fun onConnectionStateChanged(state: ConnectionState?)
  fun showTaskCreated()
  fun hideContactSection()
  fun showContactSection()
  fun setAssignToMeVisible(isVisible: Boolean)
  fun hideAssetSection()
  fun showAssetSection()

  override fun setSelectedDates(list: Array<Calendar>) = setDatePickerDays(list)
  override fun hideKeyboard() = openDatePicker()
  override fun showLoadingDialog() = openTimePicker()
  override fun showMessage(message: String) = showStartDate(message)
  override fun showDescriptionError(errorMessage: String) = showStartTime(errorMessage)
  override fun showSearchHint(hint: String) = showEndDate(hint)
  override fun showNameError(errorMessage: String) = showEndTime(errorMessage)
  override fun showConnectionState(connectionState: ConnectionState) = onConnectionStateChanged(connectionState)
  override fun showSaveSuccess() = showTaskCreated()
  override fun resetForm() = hideContactSection()
  override fun closeScreen() = showContactSection()
  override fun showFormError() = hideAssetSection()
  override fun showAsset() = showAssetSection()
  override fun setAssignedToMeVisibility(assignedToMe: Boolean) = setAssignToMeVisible(assignedToMe)
  override fun showErrorText(message: String) = showError(message)

  /** The view state has no command for it, and nothing sends it. */
  override fun hideLoadingDialog() {}
}

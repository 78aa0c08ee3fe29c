package createtask

import app.prefs.PermissionStore
import app.task.ui.TaskAttributesSelection
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListCompanyModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormModel
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListLocationModel
import aldalia.com.aldalia.data.model.entities.remote.asset.CreateTaskListAssetModel
import aldalia.com.aldalia.data.model.entities.remote.contact.CreateTaskListContactModel

/* The create-task list presenter's calls under the names the view, the permissions and the selection give them. */

fun CreateTaskView.showAssetManagement() = showAsset()
fun CreateTaskView.setLoading3(visible: Boolean) = setAssignedToMeVisibility(visible)
fun CreateTaskView.showError2(description: String?) = showDescription(description)

fun PermissionStore.getPermissions() = permissions

/**
 * The selection's listener under the names CreateTaskListPresenter implements; each change the
 * selection reports hands on to them (the selection reports null text, forms and flags never).
 */
interface AttributeChangeListener : TaskAttributesSelection.AttributesListener {
    fun onFormChanged(formModel: CreateTaskListFormModel)
    fun onCompanyChanged(model: CreateTaskListCompanyModel?)
    fun onLocationChanged(model: CreateTaskListLocationModel?)
    fun onAssigneeChanged(model: CreateTaskListAssigneeModel?)
    fun onAssetChanged(model: CreateTaskListAssetModel?)
    fun onContactChanged(model: CreateTaskListContactModel?)
    fun onDescriptionChanged(description: String)
    fun onFullDayChanged(addReminder: Boolean)
    fun onStartDateChanged(startDateAt: String)
    fun onStartTimeChanged(startTimeAt: String)
    fun onEndDateChanged(endDate: String)
    fun onEndTimeChanged(endTimeAt: String)

    override fun onForm(value: CreateTaskListFormModel?) { value?.let(::onFormChanged) }
    override fun onCompany(value: CreateTaskListCompanyModel?) = onCompanyChanged(value)
    override fun onLocation(value: CreateTaskListLocationModel?) = onLocationChanged(value)
    override fun onAssignee(value: CreateTaskListAssigneeModel?) = onAssigneeChanged(value)
    override fun onAsset(value: CreateTaskListAssetModel?) = onAssetChanged(value)
    override fun onContact(value: CreateTaskListContactModel?) = onContactChanged(value)
    override fun onDescription(value: String?) { value?.let(::onDescriptionChanged) }
    override fun onFullDayTask(value: Boolean) = onFullDayChanged(value)
    override fun onStartAtDate(value: String?) { value?.let(::onStartDateChanged) }
    override fun onStartAtTime(value: String?) { value?.let(::onStartTimeChanged) }
    override fun onEndAtDate(value: String?) { value?.let(::onEndDateChanged) }
    override fun onEndAtTime(value: String?) { value?.let(::onEndTimeChanged) }
}

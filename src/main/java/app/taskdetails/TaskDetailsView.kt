/*
 * The contract the task details presenter drives: TaskView supplies the shared view calls, and
 * these methods render the name, timer, fields, assignees, control buttons, attachment, finish
 * button and editable state.
 */
package app.taskdetails

import app.access.TaskView
import app.form.model.CurrentTaskItemModel
import app.form.model.FormResultInitialModel
import app.form.model.TaskStatus
import app.taskform.ControlButtonsState
import app.taskform.InnerControlButtonState

interface TaskDetailsView : TaskView {
    fun showTaskName(taskName: String)
    fun setTimerEnabled(enabled: Boolean)
    fun resetTaskViews()
    fun showTaskFields(formFields: List<CurrentTaskItemModel>, status: TaskStatus)
    fun showTaskAssignees(formList: List<FormResultInitialModel>)
    fun clearErrors()
    /**
     * Receives the controller's current title, which may be null.
     */
    fun showTimeTracked(taskName: String?)
    fun showTaskInfo(controlButtonsState: ControlButtonsState)
    fun setFinishEnabled(isEnabled: Boolean)
    fun setEditable(editable: Boolean)
    fun showAttachment(attachmentState: InnerControlButtonState)
    fun hideTaskDetails()
    /**
     * Called on every permission relay emission, with no value passed.
     */
    fun showPermissionState()
}

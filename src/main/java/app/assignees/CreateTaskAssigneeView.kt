/*
 * Contract the assignee presenter drives: toggling loading, replacing or appending pages of
 * assignees, showing the current selection, and returning the final selection.
 */
package app.assignees

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel

interface CreateTaskAssigneeView : TaskView {
    fun showAssignees(assignees: List<CreateTaskListAssigneeModel>)
    fun hideLoading()
    fun showLoading()
    fun resetList()
    fun appendAssignees(assignees: List<CreateTaskListAssigneeModel>)
    fun showSaving()
    fun showSelection(selection: List<CreateTaskListAssigneeModel>)
    fun returnSelection(selection: List<CreateTaskListAssigneeModel>)
}

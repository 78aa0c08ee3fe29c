/*
 * Screen contract the assignee presenter drives: replacing or appending lists, toggling empty
 * state and submit, showing the choice and clearing search.
 */
package createtask

import app.access.TaskView

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel

interface AssigneeListView : TaskView {
    fun showAssignees(assignees: List<CreateTaskListAssigneeModel>)
    fun hideEmptyState()
    fun showEmptyState()
    fun appendAssignees(assignees: List<CreateTaskListAssigneeModel>)
    fun setSubmitEnabled(enabled: Boolean)
    fun showSelected(assignee: CreateTaskListAssigneeModel)
    fun resetSearch()
}

/*
 * Calls the assignee presenter makes on its screen: replace or append the list, toggle loading,
 * clear the list, mark one selected assignee, return the chosen one, and get ready for a search
 * result.
 */
package app.tasks.assignee

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel

interface AssigneeView : TaskView {
    fun showAssignees(posts: List<CreateTaskListAssigneeModel>)
    fun returnAssignee(item: CreateTaskListAssigneeModel)
    fun showLoading()
    fun hideLoading()
    fun showRetry()
    fun setSelectedAssignee(asignee: CreateTaskListAssigneeModel)
    fun appendAssignees(assignees: List<CreateTaskListAssigneeModel>)
    fun openSearch()
}

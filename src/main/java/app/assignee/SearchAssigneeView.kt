/*
 * Calls the assignee search presenter makes on its screen: replacing or appending results, the
 * loading indicator, clear-button and no-results visibility, showing the selection and returning
 * the confirmed selection.
 */
package app.assignee

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel

interface SearchAssigneeView : TaskView {

    fun showAssignees(items: List<CreateTaskListAssigneeModel>)

    fun hideLoading()

    fun showLoading()

    fun clearResults()

    fun appendResults(data: List<CreateTaskListAssigneeModel>)

    fun setClearButtonVisible(visible: Boolean)

    fun setNoResultsVisible(visible: Boolean)

    fun setSelectedAssignees(items: List<CreateTaskListAssigneeModel>)

    fun returnSelectedAssignees(items: List<CreateTaskListAssigneeModel>)

}

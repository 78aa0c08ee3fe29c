/*
 * Callbacks the presenter uses to update the search screen. showError, used for failed requests,
 * comes through TaskView.
 */
package assignee

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel

interface AssigneeSearchView : TaskView {

    fun returnSelectedAssignee(item: CreateTaskListAssigneeModel)

    fun showAssignees(data: List<CreateTaskListAssigneeModel>)

    fun hideLoading()

    fun showLoading()

    /**
     * Empties the list when the query becomes empty.
     */
    fun showLoadMoreIndicator()

    fun appendAssignees(data: List<CreateTaskListAssigneeModel>)

    fun setClearButtonVisible(visible: Boolean)

    fun highlightAssignee(item: CreateTaskListAssigneeModel)

    fun setNoResultsVisible(visible: Boolean)

}

package app.constants

import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel
import app.assignees.AssigneeListFragment
import navigation.Screen

/**
 * Route to the multi-choice assignee list with the assignees already chosen; it returns the choice
 * under "BUNDLE_ASSIGNED".
 */
class AssigneePickerEvent(
    private val assignees: List<CreateTaskListAssigneeModel>,
) : Screen() {

    override fun createFragment(): AssigneeListFragment = AssigneeListFragment.newInstance(assignees)
}

/*
 * Opens AssigneeFragment from the tasks package and passes it the assignee model. The model may be
 * null, and the route forwards it unchecked.
 */
package app.constants

import app.tasks.assignee.AssigneeFragment
import navigation.Screen
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel

class AssigneeDataRoute(
    private val data: CreateTaskListAssigneeModel?,
) : Screen() {

    override fun createFragment(): AssigneeFragment = AssigneeFragment.newInstance(data)
}

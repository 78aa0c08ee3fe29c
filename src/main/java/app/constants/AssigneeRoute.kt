/*
 * Opens CreateRemarkFragment for one task. Both the task id and the chosen assignee model go into
 * its factory, and the return type is declared only as the Fragment base class.
 */
package app.constants

import androidx.fragment.app.Fragment
import app.remark.create.CreateRemarkFragment
import navigation.Screen
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListAssigneeModel

class AssigneeRoute(
    private val taskId: Long,
    private val assignee: CreateTaskListAssigneeModel,
) : Screen() {

    override fun createFragment(): Fragment = CreateRemarkFragment.newInstance(taskId, assignee)
}

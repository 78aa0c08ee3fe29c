/*
 * Opens TaskDetailFragment for a task model and its status. The tab index defaults to 0 and is
 * forwarded as given.
 */
package app.constants

import app.form.model.TaskModel
import app.form.model.TaskStatus
import app.taskdetail.TaskDetailFragment
import navigation.Screen

class TaskStatusTabRoute(
    private val task: TaskModel,
    private val taskStatus: TaskStatus,
    private val tab: Int = 0,
) : Screen() {

    override fun createFragment(): TaskDetailFragment = TaskDetailFragment.newInstance(task, taskStatus, tab)
}

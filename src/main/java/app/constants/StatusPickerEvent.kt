package app.constants

import app.taskstate.TaskStatus
import navigation.Screen
import task.status.TaskStatusFragment

/**
 * Route to the task-status picker with the filter's statuses; it returns them under
 * "BUNDLE_TASK_STATUS".
 */
class StatusPickerEvent(
    private val statuses: List<TaskStatus>,
) : Screen() {

    override fun createFragment(): TaskStatusFragment = TaskStatusFragment.newInstance(statuses)
}

/*
 * Calls the presenter makes to render statuses and return the edited list.
 */
package task.status

import app.access.TaskView
import app.taskstate.TaskStatus

interface TaskStatusView : TaskView {
    fun showStatuses(data: List<TaskStatus>)
    fun returnResult(item: List<TaskStatus>)
}

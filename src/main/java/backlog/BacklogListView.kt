/*
 * Contract BacklogListPresenter drives: showing the task list, toggling the refresh indicator and
 * opening a task's details.
 */
package backlog

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask

interface BacklogListView : TaskView {
    fun showTasks(data: List<SimpleTask>)
    fun hideRefreshing()
    fun showRefreshing()
    fun openTaskDetail(id: Long)
}

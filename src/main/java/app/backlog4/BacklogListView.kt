/*
 * Contract the presenter drives: the task list, the refresh indicator and navigation to a task's
 * detail.
 */
package app.backlog4

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask

interface BacklogListView : TaskView {

    fun showTasks(data: List<SimpleTask>)

    fun hideRefreshing()

    fun showRefreshing()

    fun openTaskDetail(id: Long)
}

/*
 * The screen contract the backlog presenter drives: the task list, the refresh indicator and
 * opening a task's detail, on top of TaskView.
 */
package app.backlog5

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask

interface BacklogListView : TaskView {

    fun showTasks(tasks: List<SimpleTask>)

    fun hideRefreshing()

    fun showRefreshing()

    fun openBacklogDetail(taskId: Long)
}

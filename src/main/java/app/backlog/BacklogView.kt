/*
 * Contract the backlog presenter drives: the task list, the loading indicator and navigation to a
 * task's detail.
 */
package app.backlog

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask

interface BacklogView : TaskView {
    fun showTasks(tasks: List<SimpleTask>)
    fun hideLoading()
    fun showLoading()
    fun openBacklogDetail(id: Long)
}

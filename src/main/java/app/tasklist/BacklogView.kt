/*
 * The view contract BacklogPresenter drives: a loading indicator, replacing or appending the task
 * list, and reacting to selection changes.
 */
package app.tasklist

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.task.backlog.SimpleTask

interface BacklogView : TaskView {

    fun showLoading()

    fun hideLoading()

    fun showTasks(tasks: List<SimpleTask>)

    fun clearList()

    fun appendTasks(tasks: List<SimpleTask>)

    fun onSelectionChanged()
}

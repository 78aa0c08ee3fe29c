package tasklist.ui

import app.access.TaskView
import app.form.model.TaskModel

/**
 * Screen contract of the individual task list, driven by TaskListPresenter.
 */
interface TaskListView : TaskView {
    fun showTasks(tasks: List<TaskModel>)
    fun showFilteredTasks(tasks: List<TaskModel>)
    fun notifyTaskChanged(id: Long)
    fun notifyTaskRemoved(id: Long)
    fun hideRefresh()
    fun updateFilterState(isActive: Boolean)
    fun showErrorMessage(message: String) = showError(message)
}

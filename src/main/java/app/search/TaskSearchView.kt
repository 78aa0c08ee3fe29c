/*
 * View interface for task search: lists results, empty state and loading.
 */
package app.search

import app.access.TaskView
import app.form.model.TaskModel

interface TaskSearchView : TaskView {
    fun showTasks(tasks: List<TaskModel>)
    fun hideEmptyState()
    fun showEmptyState()
    fun setLoading4(loading: Boolean)

}

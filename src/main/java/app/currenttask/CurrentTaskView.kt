/*
 * Contract the presenter uses to toggle the placeholder and show one task.
 */
package app.currenttask

import app.access.TaskView
import app.form.model.TaskModel

interface CurrentTaskView : TaskView {
    fun hidePlaceholder()
    fun clearTaskList()
    fun showPlaceholder()
    fun addTask(task: TaskModel)

}

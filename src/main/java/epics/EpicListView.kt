/*
 * Screen contract that adds a method for showing an epic's loaded tasks.
 */
package epics

import app.access.TaskView
import app.form.model.TaskModel

interface EpicListView : TaskView {

    fun showEpics(tasks: List<TaskModel>)
}

/*
 * Lets the presenter show filter choices and return the chosen one.
 */
package overdue

import app.access.TaskView
import app.taskstate.TaskState

interface OverdueView : TaskView {

  fun deliverResult(filterState: TaskState)

  fun showFilterStates(filterStateList: MutableList<TaskState>)
}

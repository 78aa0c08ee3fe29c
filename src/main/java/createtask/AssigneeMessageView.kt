/*
 * Screen contract adding a plain-text error message to TaskView.
 */
package createtask

import app.access.TaskView

interface AssigneeMessageView : TaskView {
    fun showErrorMessage(message: String)
}

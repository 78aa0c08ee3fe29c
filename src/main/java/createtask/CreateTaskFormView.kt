/*
 * Screen contract for template picking: replacing or appending the shown list, empty versus
 * content state, and showing the saved choice.
 */
package createtask

import app.access.TaskView
import aldalia.com.aldalia.data.model.entities.remote.CreateTaskListFormModel

interface CreateTaskFormView : TaskView {

    fun showForms(it: List<CreateTaskListFormModel>?)

    fun appendForms(it: List<CreateTaskListFormModel>?)

    fun showSelectedForm(it: CreateTaskListFormModel)

    fun showContent()

    fun showEmptyState()
}

/*
 * Edits a task's description: on attach, any stored description is passed to the view's
 * showErrorMessage; saveDescription stores the new text in the shared selection, then sends a
 * reset through the router.
 */
package createtask

import app.access.BasePresenter
import app.command.CommandSender
import app.task.ui.TaskAttributesSelection

class CreateTaskDescriptionPresenter(
        private val router: CommandSender,
        private val attributesSelection: TaskAttributesSelection) : BasePresenter<AssigneeMessageView>() {

    override fun onViewAttached() {
        super.onViewAttached()

        attributesSelection.description?.let { view.showErrorMessage(it) }
    }

    fun saveDescription(description: String) {
        attributesSelection.description = description
        navigateBack()
    }

    fun navigateBack() {
        router.sendReset()
    }
}

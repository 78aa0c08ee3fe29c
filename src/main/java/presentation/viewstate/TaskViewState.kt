package presentation.viewstate

import app.access.TaskView
import app.form.model.TaskStatus

/**
 * The commands of the calls every screen's view has (app.access.TaskView), kept like the rest of
 * its view state.
 */
abstract class TaskViewState<V : TaskView> : CommandViewState<V>(), TaskView {

    override fun setLoading(state: Boolean) = command("setLoading") { it.setLoading(state) }

    override fun hideProgress() = command("hideProgress") { it.hideProgress() }

    override fun showTask(task: TaskStatus) = command("showTask") { it.showTask(task) }

    override fun showError(message: String) = command("showError") { it.showError(message) }

    override fun showErrorResource(resId: Int) = command("showErrorResource") { it.showErrorResource(resId) }

    override fun showFormattedMessage(stringRes: Int, vararg args: Any) =
        command("showFormattedMessage") { it.showFormattedMessage(stringRes, *args) }
}

/*
 * Commands a task screen takes from its presenter: loading state, task status, errors and
 * formatted messages.
 */
package app.access

import app.form.model.TaskStatus
import moxy.MvpView

interface TaskView: MvpView {
    fun setLoading(state: Boolean)
    fun hideProgress()
    fun showTask(task: TaskStatus)
    fun showError(message: String)
    fun showErrorResource(resId: Int)
    fun showFormattedMessage(stringRes: Int, vararg args: Any)
}

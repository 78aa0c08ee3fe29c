package app.access

import app.form.model.TaskStatus
import o1.j_2

/**
 * Task screens report loading, results and errors through this view.
 */
interface TaskView: j_2 {
    fun setLoading(state: Boolean)
    fun hideProgress()
    fun showTask(task: TaskStatus)
    fun showError(message: String)
    fun showErrorResource(resId: Int)
    fun showFormattedMessage(stringRes: Int, vararg args: Any)
}

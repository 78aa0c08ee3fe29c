/*
 * Owns the editable status list. It shows the list on attach, flips one entry's selected flag per
 * toggle and re-renders, and on confirm hands the list back before resetting the router.
 */
package task.status

import app.access.BasePresenter
import app.command.CommandSender
import app.taskstate.TaskStatus

class TaskStatusPresenter(
    private val router: CommandSender,
    private val data: List<TaskStatus>
) : BasePresenter<TaskStatusView>() {

    override fun onViewAttached() {
        super.onViewAttached()
        view().showStatuses(data)
    }

    fun toggleStatus(item: TaskStatus) {
        data.find {
            it.status == item.status
        }?.selected = item.selected.not()

        view().showStatuses(data)
    }

    fun confirm() {
        view().returnResult(data)

        router.sendReset()
    }

    fun cancel() {
        router.sendReset()
    }
}

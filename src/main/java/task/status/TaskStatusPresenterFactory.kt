package task.status

import app.command.CommandSender
import app.taskstate.TaskStatus

class TaskStatusPresenterFactory(
    private val router: CommandSender,
    private val data: List<TaskStatus>
) {
    /**
     * Builds the presenter with the router and the initial status list.
     */
    fun create() = TaskStatusPresenter(router, data)
}

/*
 * Dagger module that builds a new TaskStatusPresenter from the router and status list passed to
 * its constructor.
 */
package task.status

import dagger.Module
import dagger.Provides
import app.command.CommandSender
import app.taskstate.TaskStatus

@Module
class TaskStatusPresenterFactory(
    private val router: CommandSender,
    private val data: List<TaskStatus>
) {
    @Provides
    fun create() = TaskStatusPresenter(router, data)
}

/*
 * Dagger module that builds the backlog presenter from its own router and CRM item plus the
 * injected interactor, error handler and task filter, and supplies that filter itself.
 */
package app.backlog

import app.access.ErrorHandler
import app.command.CommandSender
import app.tasks5.TaskFilter
import app.task.TaskListInteractor
import dagger.Module
import dagger.Provides
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

@Module
class BacklogFactory(private val router: CommandSender, private val crmItem: CrmItem) {

    @Provides
    fun createPresenter(
        backlogListInteractor: TaskListInteractor,
        errorHandler: ErrorHandler,
        taskFilter: TaskFilter
    ): BacklogPresenter {
        return BacklogPresenter(router, backlogListInteractor, errorHandler, taskFilter, crmItem)
    }

    @Provides
    fun createTaskFilter(): TaskFilter {
        // The key string is passed as it stands, and each call creates a new TaskFilter because
        // the method has no scope annotation.
        return TaskFilter("backlog_date_filter_type")
    }
}

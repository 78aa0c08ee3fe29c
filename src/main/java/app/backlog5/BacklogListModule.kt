/*
 * Builds the backlog list presenter by combining the router and CrmItem fixed at construction with
 * an injected interactor, an error handler and the TaskFilter created below.
 */
package app.backlog5

import app.access.ErrorHandler
import app.command.CommandSender
import app.task.TaskListInteractor
import dagger.Module
import dagger.Provides
import app.tasks5.TaskFilter
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

@Module
class BacklogListModule(
        private val router: CommandSender,
        private val crmItem: CrmItem
) {

    @Provides
    fun createPresenter(backlogListInteractor: TaskListInteractor,
                        errorHandler: ErrorHandler,
                        taskFilter: TaskFilter): BacklogListPresenter {
        return BacklogListPresenter(router, backlogListInteractor, errorHandler, taskFilter, crmItem)
    }

    @Provides
    fun createTaskFilter(): TaskFilter {
        // The method has no scope annotation, so every injection gets a new TaskFilter, keyed by
        // "backlog_date_filter_type".
        return TaskFilter("backlog_date_filter_type")
    }

}

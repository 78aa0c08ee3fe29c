/*
 * Dagger module that keeps the router and CrmItem given at construction. It passes them, together
 * with the injected interactor and error handler, into BacklogListPresenter.
 */
package backlog

import app.access.ErrorHandler
import app.command.CommandSender
import app.task.TaskListInteractor
import app.tasks5.TaskFilter
import dagger.Module
import dagger.Provides
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

/**
 * Factory for an instance of earlier tasks list.
 */
@Module
class BacklogListFactory(private val router: CommandSender, private val crmItem: CrmItem) {
    @Provides
    fun createPresenter(
        backlogListInteractor: TaskListInteractor,
        errorHandler: ErrorHandler,
        taskFilter: TaskFilter
    ): BacklogListPresenter {
        return BacklogListPresenter(
                router,
                backlogListInteractor,
                errorHandler,
                taskFilter,
                crmItem)
    }

    /**
     * Supplies the TaskFilter under a fixed key string; createPresenter then receives it as its
     * taskFilter parameter.
     */
    @Provides
    fun createFilter(): TaskFilter {
        return TaskFilter("backlog_date_filter_type")
    }
}

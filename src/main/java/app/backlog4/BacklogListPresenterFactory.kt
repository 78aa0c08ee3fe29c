/*
 * Dagger module that carries the router and CrmItem chosen at construction into the presenter,
 * while the graph injects its other dependencies. createDateFilter supplies a TaskFilter built
 * from a fixed key string.
 */
package app.backlog4

import app.access.ErrorHandler
import app.command.CommandSender
import app.tasks5.TaskFilter
import app.task.TaskListInteractor
import dagger.Module
import dagger.Provides
import aldalia.com.aldalia.data.model.entities.remote.crm.CrmItem

@Module
class BacklogListPresenterFactory(
    private val router: CommandSender, private val crmItem: CrmItem) {

    @Provides
    fun createPresenter(
        backlogListInteractor: TaskListInteractor,
        errorHandler: ErrorHandler,
        taskFilter: TaskFilter) : BacklogListPresenter {

        return BacklogListPresenter(
            router,
            backlogListInteractor,
            errorHandler,
            taskFilter,
            crmItem
        )
    }

    @Provides
    fun createDateFilter() = TaskFilter("backlog_date_filter_type")

}

/*
 * Provides the search presenter and its repository for injection, binding the presenter to the
 * router given when the module is created. A new TaskSearchRepository is built for each request,
 * from the remote data source and status mapper that Dagger supplies.
 */
package app.backlog6

import app.access.ErrorHandler
import app.command.CommandSender
import app.repository2.TasksRemoteDataSource
import app.schedule.SchedulerProvider
import app.tasks3.TaskSearchRepository
import dagger.Module
import dagger.Provides
import mapper.TaskStatusMapper

@Module
class SearchModule(private val router: CommandSender) {
    @Provides
    fun provideSearchBacklogCase(
        tasksRemoteDataSource: TasksRemoteDataSource,
        taskStatusMapper: TaskStatusMapper
    ): TaskSearchRepository {
        return TaskSearchRepository(
            tasksRemoteDataSource,
            taskStatusMapper
        )
    }

    @Provides
    fun providePresenter(
        searchBacklogCase: TaskSearchRepository, schedulers: SchedulerProvider,
        errorHandler: ErrorHandler
    ): SearchPresenter {
        return SearchPresenter(
            router,
            errorHandler, searchBacklogCase, schedulers
        )
    }
}

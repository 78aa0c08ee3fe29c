/*
 * Dagger module for the assignee search screen: it passes the router it was constructed with to
 * the presenter, and it builds the interactor the presenter needs from the repository, API,
 * scheduler, mapper and user data source bindings. Dagger fills the presenter's interactor
 * parameter through createInteractor.
 */
package app.assignee

import app.access.ErrorHandler
import app.command.CommandSender
import app.sync.UserRepository
import app.tasks.TaskListApi
import app.tasks.UserDataSource
import app.schedule.SchedulerProvider
import app.task.create.CreateTaskAssigneeInteractor
import app.di.repository.ApiCallHandler
import app.network2.ErrorResponseMapper
import app.prefs.AppPreferences
import app.tasklist2.TaskListRepositoryImpl
import mapper.AssigneeListMapper
import dagger.Module
import dagger.Provides

@Module
class SearchAssigneeFactory(
    private val router: CommandSender
) { 
     
    /**
     * The presenter gets this module's own router rather than one from the graph, so each module
     * instance ties the screen to the router passed in.
     */
    @Provides
    fun createPresenter(
            interactor: CreateTaskAssigneeInteractor,
            errorHandler: ErrorHandler): SearchAssigneePresenter {
        return SearchAssigneePresenter(router, interactor, errorHandler)
    }

    @Provides
    fun createInteractor(
            settingsUseCase: UserRepository,
            createTaskRemoteDataSource: TaskListApi,
            schedulers: SchedulerProvider,
            assigneeListMapper: AssigneeListMapper,
            usersDataSource: UserDataSource
    ): CreateTaskAssigneeInteractor {
        return CreateTaskAssigneeInteractor(settingsUseCase, createTaskRemoteDataSource, schedulers, assigneeListMapper, usersDataSource)
    }

    /**
     * Wraps the call handler, preferences and error-response mapper in a TaskListRepositoryImpl,
     * exposed as TaskListApi.
     */
    fun createRemoteDataSource(gateway: ApiCallHandler, prefs: AppPreferences, 
                               responseHelper: ErrorResponseMapper): TaskListApi {
        return TaskListRepositoryImpl(gateway, prefs, responseHelper)
    }

}

/*
 * Dagger module that builds the assignee-selection presenter and its interactor, handing the
 * CommandSender given to the module's constructor to each presenter it creates. Dagger resolves
 * the interactor's five dependencies from the graph and passes the resulting interactor into the
 * presenter provider. The chain yields a presenter backed by user data, remote task-list data, a
 * mapper and schedulers.
 */
package app.assignees

import app.access.ErrorHandler
import dagger.Module
import dagger.Provides
import app.command.CommandSender
import app.di.repository.ApiCallHandler
import app.network2.ErrorResponseMapper
import app.prefs.AppPreferences
import app.schedule.SchedulerProvider
import app.sync.UserRepository
import app.task.create.CreateTaskAssigneeInteractor
import app.tasklist2.TaskListRepositoryImpl
import app.tasks.TaskListApi
import app.tasks.UserDataSource
import mapper.AssigneeListMapper

@Module
class CreateTaskAssigneeFactory(private val router: CommandSender) {

    @Provides
    fun createAssigneePresenter(
        interactor: CreateTaskAssigneeInteractor,
        errorHandler: ErrorHandler
    ): CreateTaskAssigneePresenter {
        return CreateTaskAssigneePresenter(router, interactor, errorHandler)
    }

    @Provides
    fun createAssigneeInteractor(
        settingsUseCase: UserRepository,
        createTaskRemoteDataSource: TaskListApi,
        schedulers: SchedulerProvider,
        assigneeListMapper: AssigneeListMapper,
        usersDataSource: UserDataSource
    ): CreateTaskAssigneeInteractor {
        return CreateTaskAssigneeInteractor(
            settingsUseCase,
            createTaskRemoteDataSource,
            schedulers,
            assigneeListMapper,
            usersDataSource
        )
    }

    /**
     * Builds a TaskListRepositoryImpl from the API call handler, preferences and error mapper, and
     * returns it as a TaskListApi.
     */
    fun createRemoteDataSource(
        gateway: ApiCallHandler,
        prefs: AppPreferences,
        responseHelper: ErrorResponseMapper
    ): TaskListApi {
        return TaskListRepositoryImpl(
            gateway, prefs,
            responseHelper
        )
    }
}

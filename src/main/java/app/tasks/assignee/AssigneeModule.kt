/*
 * Dagger module for the assignee screen. It holds the CommandSender given when the subcomponent is
 * built and passes it to each new AssigneePresenter, together with an interactor assembled from
 * user, task-list, scheduler, mapper and user-data dependencies.
 */
package app.tasks.assignee

import app.access.ErrorHandler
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
import dagger.Module
import dagger.Provides
import mapper.AssigneeListMapper

@Module
class AssigneeModule(private val router: CommandSender) {

    /**
     * The provider is unscoped, so every injection request gets a new presenter sharing the
     * module's router.
     */
    @Provides
    fun providePresenter(
            interactor: CreateTaskAssigneeInteractor,
            errorHandler: ErrorHandler
    ): AssigneePresenter {
        return AssigneePresenter(router, interactor, errorHandler)
    }

    @Provides
    fun provideInteractor(
            settingsUseCase: UserRepository,
            createTaskRemoteDataSource: TaskListApi,
            schedulers: SchedulerProvider,
            assigneeListMapper: AssigneeListMapper,
            usersDataSource: UserDataSource
    ): CreateTaskAssigneeInteractor {
        return CreateTaskAssigneeInteractor(settingsUseCase, createTaskRemoteDataSource, schedulers, assigneeListMapper, usersDataSource)
    }

    /**
     * Builds a TaskListRepositoryImpl from the call handler, preferences and error mapper, and
     * exposes it as TaskListApi.
     */
    fun provideRepository(
            gateway: ApiCallHandler,
            prefs: AppPreferences,
            responseHelper: ErrorResponseMapper): TaskListApi {
        return TaskListRepositoryImpl(gateway, prefs, responseHelper)

    }
}

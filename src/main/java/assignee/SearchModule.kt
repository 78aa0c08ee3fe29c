/*
 * Supplies the interactor and presenter for the assignee search screen. The router is passed in
 * when the module is created, so each presenter it builds resets that router.
 */
package assignee

import app.access.ErrorHandler
import app.command.CommandSender
import dagger.Module
import dagger.Provides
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
class SearchModule(private val router: CommandSender) {

    /**
     * Unscoped, so Dagger calls this on every request for the interactor; its parameters come from
     * the surrounding graph.
     */
    @Provides
    fun createInteractor(
        settingsUseCase: UserRepository,
        createTaskRemoteDataSource: TaskListApi,
        schedulers: SchedulerProvider,
        assigneeListMapper: AssigneeListMapper,
        usersDataSource: UserDataSource
    ): CreateTaskAssigneeInteractor {
        return CreateTaskAssigneeInteractor(settingsUseCase, createTaskRemoteDataSource, schedulers,
            assigneeListMapper, usersDataSource)
    }

    fun createRemoteDataSource(
        gateway: ApiCallHandler,
        prefs: AppPreferences,
        responseHelper: ErrorResponseMapper
    ): TaskListApi {
        return TaskListRepositoryImpl(gateway, prefs, responseHelper)
    }

    /**
     * Hands the constructor-supplied router to the presenter, so navigation from the search screen
     * goes through the router given when this module was built.
     */
    @Provides
    fun providePresenter(
        interactor: CreateTaskAssigneeInteractor,
        errorHandler: ErrorHandler
    ): AssigneeSearchPresenter {
        return AssigneeSearchPresenter(router, interactor, errorHandler)
    }

}

/*
 * Dagger module for the assignee step of task creation. It builds a searcher and an interactor
 * that both read through TaskListApi with an AssigneeListMapper, plus a presenter that joins them
 * with the router held here. Dagger fills every @Provides parameter from the component graph, so
 * this module must be passed in with its CommandSender when the component is built. No method has
 * a scope annotation, so each request builds a new object.
 */
package app.createtask.di

import dagger.Module
import dagger.Provides
import app.command.CommandSender
import app.schedule.SchedulerProvider
import app.sync.UserRepository
import app.tasks.TaskListApi
import app.tasks.UserDataSource
import app.tasks3.CreateTaskAssigneeSearcher
import app.access.ErrorHandler
import app.di.repository.ApiCallHandler
import app.prefs.AppPreferences
import app.network2.ErrorResponseMapper
import app.task.create.CreateTaskAssigneeInteractor
import app.task.ui.TaskAttributesSelection
import app.tasklist2.TaskListRepositoryImpl
import createtask.AssigneeListPresenter
import mapper.AssigneeListMapper

/**
 * router is the module's only state and is handed unchanged to the presenter.
 */
@Module
class CreateTaskAssigneeModule(private val router: CommandSender) {

    /**
     * Arguments go by position: the router is inserted second and attributesSelection comes before
     * the searcher, unlike the parameter list; keep this order matched to the presenter
     * constructor.
     */
    @Provides
    fun providePresenter(
        createTaskAssigneeInteractor: CreateTaskAssigneeInteractor,
        schedulers: SchedulerProvider,
        errorHandler: ErrorHandler,
        createTaskAssigneeCase: CreateTaskAssigneeSearcher,
        attributesSelection: TaskAttributesSelection
    ): AssigneeListPresenter = AssigneeListPresenter(
        createTaskAssigneeInteractor, router, schedulers,
        errorHandler, attributesSelection, createTaskAssigneeCase
    )

    /**
     * The UserRepository is named settingsUseCase here; arguments keep the parameter order.
     */
    @Provides
    fun provideCreateTaskAssigneeInteractor(
        settingsUseCase: UserRepository,
        createTaskRemoteDataSource: TaskListApi,
        schedulers: SchedulerProvider,
        assigneeListMapper: AssigneeListMapper,
        usersDataSource: UserDataSource
    ): CreateTaskAssigneeInteractor = CreateTaskAssigneeInteractor(
        settingsUseCase,
        createTaskRemoteDataSource,
        schedulers,
        assigneeListMapper,
        usersDataSource
    )

    @Provides
    fun provideCreateTaskAssigneeCase(
        createTaskRemoteDataSource: TaskListApi,
        assigneeListMapper: AssigneeListMapper
    ): CreateTaskAssigneeSearcher = CreateTaskAssigneeSearcher(
        createTaskRemoteDataSource, assigneeListMapper
    )

    /**
     * Wraps the call handler, preferences and error mapper in a TaskListRepositoryImpl typed as
     * TaskListApi.
     */
    fun provideCreateTaskRemoteDataSource(
        gateway: ApiCallHandler,
        prefs: AppPreferences,
        responseHelper: ErrorResponseMapper
    ): TaskListApi {
        return TaskListRepositoryImpl(
            gateway, prefs, responseHelper
        )
    }

}

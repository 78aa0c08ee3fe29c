/*
 * Dagger module for the template step of task creation. A template searcher and a template
 * interactor both use TaskListApi with a TaskTemplateListMapper, and the presenter takes that
 * interactor directly along with the router held by this module. Dagger resolves every parameter
 * from the graph, so the module must first be created with a CommandSender. Nothing is scoped, so
 * repeated requests each build a new presenter, interactor and searcher.
 */
package app.createtask.di

import dagger.Module
import dagger.Provides
import app.command.CommandSender
import app.schedule.SchedulerProvider
import app.sync.UserRepository
import app.tasks.TaskListApi
import app.tasks3.CreateTaskTemplateSearch
import app.access.ErrorHandler
import app.di.repository.ApiCallHandler
import app.prefs.AppPreferences
import app.network2.ErrorResponseMapper
import app.task.create.CreateTaskTemplateInteractor
import app.task.ui.TaskAttributesSelection
import app.tasklist2.TaskListRepositoryImpl
import createtask.CreateTaskFormPresenter
import mapper.TaskTemplateListMapper

@Module
class CreateTaskFormModule(private val router: CommandSender) {

    /**
     * The router goes in second and attributesSelection before the searcher, which is not the
     * parameter order; the constructor defines which is right.
     */
    @Provides
    fun providePresenter(
        createTaskFormInteractor: CreateTaskTemplateInteractor,
        schedulers: SchedulerProvider,
        errorHandler: ErrorHandler,
        attributesSelection: TaskAttributesSelection,
        createTaskFormCase: CreateTaskTemplateSearch
    ): CreateTaskFormPresenter  = CreateTaskFormPresenter(
        createTaskFormInteractor, router, schedulers, errorHandler,
        attributesSelection, createTaskFormCase
    )

    /**
     * Takes the UserRepository first, then the API, schedulers and mapper, unchanged in order.
     */
    @Provides
    fun provideCreateTaskFormInteractor(
        settingsUseCase: UserRepository,
        createTaskRemoteDataSource: TaskListApi,
        schedulers: SchedulerProvider,
        taskTemplateListMapper: TaskTemplateListMapper
    ): CreateTaskTemplateInteractor = CreateTaskTemplateInteractor(
        settingsUseCase,
        createTaskRemoteDataSource,
        schedulers,
        taskTemplateListMapper
    )

    /**
     * Built only from the API and the template mapper.
     */
    @Provides
    fun provideCreateTaskFormCase(
        createTaskRemoteDataSource: TaskListApi,
        taskTemplateListMapper: TaskTemplateListMapper
    ): CreateTaskTemplateSearch = CreateTaskTemplateSearch(
        createTaskRemoteDataSource, taskTemplateListMapper
    )

    /**
     * Builds a TaskListRepositoryImpl from the call handler, preferences and error mapper as the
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

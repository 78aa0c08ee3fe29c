/*
 * Dagger module for the location step of task creation. A location searcher and a
 * TaskLocationListInteractor both use TaskListApi with a CreateTaskLocationMapper. The presenter
 * then adds the router held by this module, schedulers, error handling, attribute selection and a
 * ProductStore. Like the contacts module, its interactor needs no UserRepository. The module must
 * be given its CommandSender at construction, and every provider is unscoped.
 */
package app.createtask.di

import dagger.Module
import dagger.Provides
import app.command.CommandSender
import app.schedule.SchedulerProvider
import app.tasks.TaskListApi
import app.tasks3.CreateTaskLocationSearch
import app.access.ErrorHandler
import app.di.repository.ApiCallHandler
import app.prefs.AppPreferences
import app.network2.ErrorResponseMapper
import app.navigation.screens.ProductStore
import app.task.create.CreateTaskInteractors
import app.task.create.TaskLocationListInteractor
import app.task.ui.TaskAttributesSelection
import app.tasklist2.TaskListRepositoryImpl
import createtask.CreateTaskLocationPresenter
import mapper.CreateTaskLocationMapper

@Module
class CreateTaskLocationsModule(private val router: CommandSender) {

    /**
     * Combines the API and location mapper into the searcher the presenter consumes.
     */
    @Provides
    fun provideCreateTaskLocationsCase(
        createTaskRemoteDataSource: TaskListApi,
        locationsListMapper: CreateTaskLocationMapper
    ): CreateTaskLocationSearch = CreateTaskLocationSearch(
        createTaskRemoteDataSource, locationsListMapper
    )

    /**
     * API, schedulers and mapper go through in declaration order.
     */
    @Provides
    fun provideCreateTaskLocationsInteractor(
        createTaskRemoteDataSource: TaskListApi,
        schedulers: SchedulerProvider,
        locationsListMapper: CreateTaskLocationMapper
    ): TaskLocationListInteractor = TaskLocationListInteractor(
        createTaskRemoteDataSource, schedulers, locationsListMapper
    )

    /**
     * The presenter takes CreateTaskInteractors, not the TaskLocationListInteractor above, so it
     * receives whatever the graph binds to that type; the router is inserted second.
     */
    @Provides
    fun providePresenter(
        createTaskInterActor: CreateTaskInteractors,
        schedulers: SchedulerProvider,
        errorHandler: ErrorHandler,
        attributesSelection: TaskAttributesSelection,
        createTaskLocationCase: CreateTaskLocationSearch,
        productsManager: ProductStore
    ): CreateTaskLocationPresenter = CreateTaskLocationPresenter(
        createTaskInterActor, router, schedulers, errorHandler,
        attributesSelection, createTaskLocationCase, productsManager
    )

    /**
     * Builds a TaskListRepositoryImpl from the call handler, preferences and error mapper.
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

/*
 * Dagger module for the company step of task creation. A searcher and an interactor each read
 * through TaskListApi with a CreateTaskCompanyMapper, and the presenter adds the router held by
 * this module together with error handling, attribute selection and a ProductStore. Dagger
 * resolves all parameters from the component graph, and the module must be constructed with a
 * CommandSender first. The provider methods are unscoped, so each injection builds a new instance.
 */
package app.createtask.di

import dagger.Module
import dagger.Provides
import app.command.CommandSender
import app.schedule.SchedulerProvider
import app.sync.UserRepository
import app.tasks.TaskListApi
import app.tasks3.CreateTaskCompanySearcher
import app.access.ErrorHandler
import app.di.repository.ApiCallHandler
import app.prefs.AppPreferences
import app.network2.ErrorResponseMapper
import app.navigation.screens.ProductStore
import app.task.create.CreateTaskCompanyInteractor
import app.task.create.CreateTaskInteractors
import app.task.ui.TaskAttributesSelection
import app.tasklist2.TaskListRepositoryImpl
import createtask.CreateTaskCompanyPresenter
import mapper.CreateTaskCompanyMapper

@Module
class CreateTaskCompanyModule(private val router: CommandSender) {

    /**
     * Pairs the API with the company mapper; the presenter below receives this searcher.
     */
    @Provides
    fun provideCreateTaskCompanyCase(
        createTaskRemoteDataSource: TaskListApi,
        companiesListMapper: CreateTaskCompanyMapper
    ): CreateTaskCompanySearcher = CreateTaskCompanySearcher(
        createTaskRemoteDataSource, companiesListMapper
    )

    /**
     * UserRepository, API, schedulers and mapper go through in the same order they are declared.
     */
    @Provides
    fun provideCreateTaskCompanyInteractor(
        settingsUseCase: UserRepository,
        createTaskRemoteDataSource: TaskListApi,
        schedulers: SchedulerProvider,
        companiesListMapper: CreateTaskCompanyMapper
    ): CreateTaskCompanyInteractor = CreateTaskCompanyInteractor(
        settingsUseCase, createTaskRemoteDataSource, schedulers, companiesListMapper
    )

    /**
     * The presenter asks for CreateTaskInteractors, a type other than the
     * CreateTaskCompanyInteractor above, so whatever the graph binds to that type is what it gets.
     * The router goes in second and the searcher after attributesSelection, which differs from the
     * parameter order.
     */
    @Provides
    fun providePresenter(
        createTaskInterActor: CreateTaskInteractors,
        schedulers: SchedulerProvider,
        responseHelper: ErrorResponseMapper,
        errorHandler: ErrorHandler,
        createTaskCompanyCase: CreateTaskCompanySearcher,
        attributesSelection: TaskAttributesSelection,
        productsManager: ProductStore
    ): CreateTaskCompanyPresenter = CreateTaskCompanyPresenter(
        createTaskInterActor, router, schedulers, responseHelper, errorHandler,
        attributesSelection, createTaskCompanyCase, productsManager
    )

    /**
     * Builds a TaskListRepositoryImpl from the call handler, preferences and error mapper and
     * returns it as TaskListApi.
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

/*
 * Dagger module for the CreateWelbeRen step of task creation. A searcher and an interactor both
 * read through TaskListApi with an AssetsListMapper, and the presenter combines the searcher with
 * the router held by this module, attribute selection, error handling and a ProductStore. Dagger
 * resolves all parameters from the component graph, and the module must be constructed with a
 * CommandSender. The providers are unscoped, so each request yields a new instance.
 */
package app.createtask.di

import dagger.Module
import dagger.Provides
import app.command.CommandSender
import app.schedule.SchedulerProvider
import app.sync.UserRepository
import app.tasks.TaskListApi
import app.tasks3.CreateWelbeRenSearcher
import app.access.ErrorHandler
import app.di.repository.ApiCallHandler
import app.prefs.AppPreferences
import app.navigation.screens.ProductStore
import app.network2.ErrorResponseMapper
import app.task.create.CreateTaskInteractors
import app.task.create.CreateWelbeRenInteractor
import app.task.ui.TaskAttributesSelection
import app.tasklist2.TaskListRepositoryImpl
import createtask.CreateWelbeRenPresenter
import mapper.AssetsListMapper

/**
 * router is the sole stored value and reaches only the presenter.
 */
@Module
class CreateTaskLocationModule(private val router: CommandSender) {

    /**
     * The searcher is built from just the API and the assets mapper.
     */
    @Provides
    fun provideCreateTaskLocationCase(
        createTaskRemoteDataSource: TaskListApi,
        assetListMapper: AssetsListMapper
    ): CreateWelbeRenSearcher = CreateWelbeRenSearcher(createTaskRemoteDataSource, assetListMapper)

    /**
     * UserRepository, API, schedulers and mapper are passed in the order received.
     */
    @Provides
    fun provideCreateTaskLocationInteractor(
        settingsUseCase: UserRepository,
        createTaskRemoteDataSource: TaskListApi,
        schedulers: SchedulerProvider,
        assetListMapper: AssetsListMapper
    ): CreateWelbeRenInteractor = CreateWelbeRenInteractor(
        settingsUseCase,
        createTaskRemoteDataSource,
        schedulers,
        assetListMapper
    )

    /**
     * Takes the broader CreateTaskInteractors type rather than the CreateWelbeRenInteractor built
     * above, so that instance is not wired in here.
     */
    @Provides
    fun providePresenter(
        createTaskInterActor: CreateTaskInteractors,
        schedulers: SchedulerProvider,
        errorHandler: ErrorHandler,
        attributesSelection: TaskAttributesSelection,
        createTaskLocationCase: CreateWelbeRenSearcher,
        productsManager: ProductStore
    ): CreateWelbeRenPresenter = CreateWelbeRenPresenter(
        createTaskInterActor, router, schedulers, errorHandler,
        attributesSelection, createTaskLocationCase, productsManager
    )

    /**
     * Returns a TaskListRepositoryImpl made from the call handler, preferences and error mapper.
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

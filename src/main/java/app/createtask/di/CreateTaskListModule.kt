/*
 * Dagger module for the first create-task list screen. It provides only the presenter, which
 * gathers user and preference stores, the list interactor, schedulers, error handling, attribute
 * selection, a notification relay, a permission store and a ProductStore from the graph. The
 * router and a CrmSelection come from this module's constructor, so both must be supplied when the
 * module is created.
 */
package app.createtask.di

import dagger.Module
import dagger.Provides
import app.command.CommandSender
import app.sync.UserRepository
import app.schedule.SchedulerProvider
import app.tasks.TaskListApi
import app.prefs.AppPreferences
import app.prefs.PermissionStore
import app.access.ErrorHandler
import app.di.repository.ApiCallHandler
import app.network2.ErrorResponseMapper
import app.navigation.screens.ProductStore
import app.task.create.CreateTaskListInteractor
import app.task.ui.TaskAttributesSelection
import app.tasklist2.TaskListRepositoryImpl
import app.taskdetail2.CrmSelection
import notification2.NotificationTypeRelay
import createtask.CreateTaskListPresenter

/**
 * Both constructor values are held for the module's lifetime and handed to every presenter it
 * builds.
 */
@Module
class CreateTaskListModule(private val router: CommandSender, private val crmModel: CrmSelection) {

    /**
     * prefs and settingsUseCase swap places relative to the parameters, the router is inserted
     * fourth, and crmModel goes last; this order must match the presenter constructor.
     */
    @Provides
    fun providePresenter(
        settingsUseCase: UserRepository,
        prefs: AppPreferences,
        createTaskListInteractor: CreateTaskListInteractor,
        schedulers: SchedulerProvider,
        errorHandler: ErrorHandler,
        attributesSelection: TaskAttributesSelection,
        permissionNotifier: NotificationTypeRelay,
        permissionPreferences: PermissionStore,
        productsManager: ProductStore
    ): CreateTaskListPresenter = CreateTaskListPresenter(
        prefs,
        settingsUseCase,
        createTaskListInteractor,
        router,
        schedulers,
        errorHandler,
        attributesSelection,
        permissionNotifier,
        permissionPreferences,
        productsManager,
        crmModel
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

/*
 * Dagger module that builds the task-cancel presenter and its interactor. It also holds a
 * CommandSender router passed in by whoever creates the module. createCancelTaskItemsListPresenter
 * takes the CancelTaskInteractor that createSaveTaskInteractor builds. It adds the module's
 * router, which does not come from the graph. No method carries a scope annotation, so Dagger
 * builds a new instance for each injection request.
 */
package app.di5

import app.access.ErrorHandler
import dagger.Module
import dagger.Provides
import app.access.PermissionChecker
import app.command.CommandSender
import app.core.TimeTracker
import app.date.DateFormatter
import app.di.repository.ApiCallHandler
import app.injection2.TaskUploadRepository
import app.network2.ErrorResponseMapper
import app.payment.screen.TaskDetailPresenter
import app.prefs.AppPreferences
import app.repository2.RecordingDataSource
import app.repository2.UpdateTaskRepository
import app.schedule.SchedulerProvider
import app.task2.CancelTaskInteractor
import app.tasklist2.TaskListRepositoryImpl
import app.tasks.FileManager
import app.tasks.SyncController
import app.tasks.TaskDataSource
import app.tasks.TaskListApi
import app.tasks.TaskLocalDataSource
import app.tasks.UserDataSource
import app.tasks.result.TaskResultUseCase
import app.tasks3.TaskListUseCase
import mapper.TaskFormResultUiMapper
import notification2.EventDispatcher
import notification2.NotificationTypeRelay

@Module
class TaskDependencyProvider(private val router: CommandSender) {

    @Provides
    fun createCancelTaskItemsListPresenter(
            cancelTaskItemsListInteractor: CancelTaskInteractor,
            schedulers: SchedulerProvider,
            errorHandler: ErrorHandler,
            permissionNotifier: NotificationTypeRelay,
            taskDeletedNotifier: EventDispatcher,
            preferencesManager: PermissionChecker): TaskDetailPresenter {
        // Every presenter from this module gets the same router instance given to the constructor.
        return TaskDetailPresenter(cancelTaskItemsListInteractor, router, schedulers, errorHandler, permissionNotifier, taskDeletedNotifier, preferencesManager)
    }

    @Provides
    fun createSaveTaskInteractor(
            updateTaskRepository: UpdateTaskRepository,
            resultModelMapper: TaskFormResultUiMapper,
            schedulers: SchedulerProvider,
            taskResultsUseCase: TaskResultUseCase,
            removeOldTaskUserCase: TaskListUseCase,
            updateTaskUseCase: TaskUploadRepository,
            currentTaskDataSource: TaskDataSource,
            tasksDataSource: TaskLocalDataSource,
            currentTaskCounter: TimeTracker,
            imagesDataSource: FileManager,
            dateFormatter: DateFormatter,
            createTaskRemoteDataSource: TaskListApi,
            networkDataSource: SyncController,
            timeSheetRepository: RecordingDataSource,
            usersDataSource: UserDataSource): CancelTaskInteractor {

        // Arguments follow CancelTaskInteractor's constructor order, not this method's parameter
        // order. The mapper comes before the repository, and the local data source before the
        // current one. Because the types differ, a wrong order fails to compile rather than
        // silently mixing them.
        return CancelTaskInteractor(resultModelMapper,
                updateTaskRepository,
                schedulers,
                taskResultsUseCase,
                removeOldTaskUserCase,
                updateTaskUseCase,
                tasksDataSource,
                currentTaskDataSource,
                currentTaskCounter,
                imagesDataSource,
                dateFormatter,
                createTaskRemoteDataSource,
                networkDataSource,
                timeSheetRepository,
                usersDataSource
        )
    }


    fun createTaskRemoteDataSource(gateway: ApiCallHandler,
                                   prefs: AppPreferences, responseHelper: ErrorResponseMapper): TaskListApi =
            TaskListRepositoryImpl(gateway, prefs, responseHelper)

}

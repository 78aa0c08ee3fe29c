/*
 * Factory for the task screen's objects, wiring given collaborators into concrete presenters and
 * data sources. Outputs can be chained: createTaskRemoteDataSource yields the TaskListApi that
 * createTaskInteractor accepts, and the TaskTimerPresenter built by createTaskInteractor is what
 * createTaskItemsList takes. The CommandSender given at construction is held and passed into each
 * TaskFormPresenter built, so presenters from one module instance share that router. No method
 * caches its result; each call builds a new object.
 */
package app.di.presenters

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.core.TimeTracker
import app.date.DateFormatter
import app.di.repository.ApiCallHandler
import app.injection2.TaskUploadRepository
import app.network2.ErrorResponseMapper
import app.prefs.AppPreferences
import app.repository2.RecordingDataSource
import app.repository2.UpdateTaskRepository
import app.schedule.SchedulerProvider
import app.task4.TaskFormPresenter
import app.tasklist2.TaskListRepositoryImpl
import app.tasks.FileManager
import app.tasks.SyncController
import app.tasks.TaskDataSource
import app.tasks.TaskListApi
import app.tasks.TaskLocalDataSource
import app.tasks.UserDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import app.tasks3.TaskListUseCase
import mapper.TaskFormResultUiMapper
import notification2.EventDispatcher
import notification2.NotificationTypeRelay
import presentation.task.TaskTimerPresenter

/**
 * router is the only state the module keeps, and the two data-side factories do not use it.
 */
class TaskModule(private val router: CommandSender) {

    /**
     * Builds a TaskFormPresenter with the module's router inserted as the second constructor
     * argument, between the TaskTimerPresenter and the schedulers; the other arguments pass
     * through in parameter order.
     */
    fun createTaskItemsList(currentTaskItemsListInteractor: TaskTimerPresenter,
                            schedulers: SchedulerProvider,
                            errorHandler: ErrorHandler,
                            permissionNotifier: NotificationTypeRelay,
                            taskDeletedNotifier: EventDispatcher,
                            preferencesManager: PermissionChecker): TaskFormPresenter {
        return TaskFormPresenter(currentTaskItemsListInteractor,
                router,
                schedulers,
                errorHandler,
                permissionNotifier,
                taskDeletedNotifier,
                preferencesManager
        )
    }

    fun createTaskRemoteDataSource(gateway: ApiCallHandler,
                                   prefs: AppPreferences,
                                   responseHelper: ErrorResponseMapper): TaskListApi {
        // Returns the concrete TaskListRepositoryImpl typed as TaskListApi, so callers see it only
        // through that interface.
        return TaskListRepositoryImpl(gateway, prefs, responseHelper)
    }

    fun createTaskInteractor(removeOldTaskUserCase: TaskListUseCase,
                             updateTaskRepository: UpdateTaskRepository,
                             schedulers: SchedulerProvider,
                             resultModelMapper: TaskFormResultUiMapper,
                             taskResultsUseCase: TaskResultUseCase,
                             saveTaskResult: BelmeLiaSaver,
                             currentTaskDataSource: TaskDataSource,
                             tasksDataSource: TaskLocalDataSource,
                             imagesDataSource: FileManager,
                             updateTaskUseCase: TaskUploadRepository,
                             currentTaskCounter: TimeTracker,
                             dateFormatter: DateFormatter,
                             createTaskRemoteDataSource: TaskListApi,
                             networkDataSource: SyncController,
                             timeSheetRepository: RecordingDataSource,
                             usersDataSource: UserDataSource): TaskTimerPresenter {
        // Arguments go to TaskTimerPresenter by position, in an order that differs from this
        // method's parameter list. updateTaskUseCase comes ahead of resultModelMapper and
        // updateTaskRepository, tasksDataSource comes ahead of currentTaskDataSource, and
        // currentTaskCounter comes ahead of imagesDataSource. Any reordering must therefore be
        // checked against the constructor.
        return TaskTimerPresenter(removeOldTaskUserCase,
                updateTaskUseCase,
                resultModelMapper,
                updateTaskRepository,
                schedulers,
                taskResultsUseCase,
                saveTaskResult,
                tasksDataSource,
                currentTaskDataSource,
                currentTaskCounter,
                imagesDataSource,
                dateFormatter,
                createTaskRemoteDataSource,
                networkDataSource,
                timeSheetRepository,
                usersDataSource)
    }
}

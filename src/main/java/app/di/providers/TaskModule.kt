/*
 * Builds the task objects by hand, with no Dagger annotations: each method wraps its arguments in
 * a new instance. The CommandSender given to the constructor is passed on only to the
 * TaskAssignPresenter. The methods chain through their types. provideTaskRepository returns the
 * TaskListApi that provideTaskDataCoordinator takes as createTaskRemoteDataSource, and that
 * method's InnerFormTaskManager is the first thing provideWatchTaskItems needs. Callers therefore
 * build them in that order.
 */
package app.di.providers

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.backlog.BacklogDetailPresenter
import app.command.CommandSender
import app.core.TimeTracker
import app.date.DateFormatter
import app.di.repository.ApiCallHandler
import app.forms.InnerFormTaskManager
import app.network2.ErrorResponseMapper
import notification2.EventDispatcher
import notification2.NotificationTypeRelay
import app.prefs.AppPreferences
import app.repository2.RecordingDataSource
import app.schedule.SchedulerProvider
import taskassign.presenter.TaskAssignPresenter
import app.tasks.FileManager
import app.tasks.SyncController
import app.tasks.TaskDataSource
import app.tasks.TaskListApi
import app.tasks.TaskLocalDataSource
import app.tasks.UserDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import app.tasklist2.TaskListRepositoryImpl
import app.tasks3.TaskListUseCase

class TaskModule constructor(private val router: CommandSender) {
    fun provideWatchTaskItems(watchTaskItemsListInteractor: InnerFormTaskManager, schedulers: SchedulerProvider,
                              errorHandler: ErrorHandler, permissionNotifier: NotificationTypeRelay,
                              taskDeletedNotifier: EventDispatcher, preferencesManager: PermissionChecker): TaskAssignPresenter {
        // The router comes from the constructor and is passed second, between the interactor and
        // the schedulers, so it is not part of the parameter list.
        return TaskAssignPresenter(watchTaskItemsListInteractor, router, schedulers, errorHandler, permissionNotifier, taskDeletedNotifier, preferencesManager)
    }

    
    /**
     * Callers get the TaskListRepositoryImpl typed only as the TaskListApi interface.
     */
    fun provideTaskRepository(gateway: ApiCallHandler, prefs: AppPreferences, responseHelper: ErrorResponseMapper): TaskListApi {
        return TaskListRepositoryImpl(gateway, prefs, responseHelper)
    }

    
    fun provideTaskDataCoordinator(schedulers: SchedulerProvider, taskResultsUseCase: TaskResultUseCase,
                                   updateTaskUseCase: BacklogDetailPresenter, taskDataSource: TaskLocalDataSource,
                                   removeOldTaskUserCase: TaskListUseCase, currentTaskDataSource: TaskDataSource,
                                   imagesDataSource: FileManager, currentTaskCounter: TimeTracker,
                                   dateFormatter: DateFormatter, createTaskRemoteDataSource: TaskListApi,
                                   networkDataSource: SyncController, saveSingleTaskResultUseCase: BelmeLiaSaver,
                                   timeSheetRepository: RecordingDataSource, usersDataSource: UserDataSource): InnerFormTaskManager {
        // Some arguments are passed in a different order than they are declared:
        // currentTaskDataSource comes before removeOldTaskUserCase, and currentTaskCounter before
        // imagesDataSource. Changing either the parameter list or this call means checking each
        // position again.
        return InnerFormTaskManager(schedulers, taskResultsUseCase, updateTaskUseCase, taskDataSource, currentTaskDataSource,
                removeOldTaskUserCase, currentTaskCounter, imagesDataSource, dateFormatter, createTaskRemoteDataSource, networkDataSource,
                saveSingleTaskResultUseCase, timeSheetRepository, usersDataSource)
    }

}

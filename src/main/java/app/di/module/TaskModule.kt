/*
 * Dagger module whose provider assembles a CancelTaskInteractor from fifteen collaborators
 * resolved out of the graph, plus a method that builds a TaskListApi from an ApiCallHandler,
 * preferences and an error mapper. Every parameter of the @Provides method must be bound somewhere
 * the PushRegistry subcomponent or its parent can reach, or Dagger fails at build time.
 */
package app.di.module

import app.core.TimeTracker
import app.date.DateFormatter
import app.di.repository.ApiCallHandler
import app.injection2.TaskUploadRepository
import app.network2.ErrorResponseMapper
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
import dagger.Module
import dagger.Provides

@Module
class TaskModule {

    /**
     * Arguments reach the CancelTaskInteractor constructor by position, and that order differs
     * from the parameter order here: the mapper comes before updateTaskRepository,
     * currentTaskDataSource moves after tasksDataSource, and the file manager and time tracker are
     * swapped, so follow the call's order when adding or moving a dependency.
     */
    @Provides
    fun createTaskHandler(
        updateTaskRepository: UpdateTaskRepository,
        resultModelMapper: TaskFormResultUiMapper,
        schedulers: SchedulerProvider,
        taskResultsUseCase: TaskResultUseCase,
        currentTaskDataSource: TaskDataSource,
        removeOldTaskUserCase: TaskListUseCase,
        updateTaskCase: TaskUploadRepository,
        tasksDataSource: TaskLocalDataSource,
        imagesDataSource: FileManager,
        currentTaskCounter: TimeTracker,
        dateFormatter: DateFormatter,
        createTaskRemoteDataSource: TaskListApi,
        networkDataSource: SyncController,
        timeSheetRepository: RecordingDataSource,
        usersDataSource: UserDataSource
    ): CancelTaskInteractor = CancelTaskInteractor(
        resultModelMapper,
        updateTaskRepository,
        schedulers,
        taskResultsUseCase,
        removeOldTaskUserCase,
        updateTaskCase,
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

    /**
     * Wraps the gateway, preferences and error mapper in a TaskListRepositoryImpl and returns it
     * as TaskListApi, so callers depend only on the interface.
     */
    fun createTaskDataSource(
        gateway: ApiCallHandler,
        prefs: AppPreferences,
        responseHelper: ErrorResponseMapper
    ): TaskListApi = TaskListRepositoryImpl(gateway, prefs, responseHelper)
}

package app.usecase

import app.core.TimeTracker
import app.date.DateFormatter
import app.forms.InnerFormTaskManager
import app.injection2.TaskUploadRepository
import app.injection2.TaskUploader
import app.repository2.RecordingDataSource
import app.repository2.UpdateTaskRepository
import app.schedule.SchedulerProvider
import app.tasks.FileManager
import app.tasks.SyncController
import app.tasks.TaskDataSource
import app.tasks.TaskListApi
import app.tasks.TaskLocalDataSource
import app.tasks.UserDataSource
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import app.tasks3.TaskListUseCase
import dagger.Module
import dagger.Provides
import mapper.TaskFormResultUiMapper
import presentation.task.TaskTimerPresenter

/**
 * The use cases the form screens share (task forms, their fields and the task item lists): the
 * two form controllers.
 */
@Module
class CommonUseCaseModule {

    @Provides
    fun provideInnerFormTaskManager(
        schedulers: SchedulerProvider,
        taskResultsUseCase: TaskResultUseCase,
        updateTaskUseCase: TaskUploader,
        taskDataSource: TaskLocalDataSource,
        currentTaskDataSource: TaskDataSource,
        removeOldTaskUserCase: TaskListUseCase,
        currentTaskCounter: TimeTracker,
        imagesDataSource: FileManager,
        dateFormatter: DateFormatter,
        createTaskRemoteDataSource: TaskListApi,
        networkDataSource: SyncController,
        saveSingleTaskResultUseCase: BelmeLiaSaver,
        timeSheetRepository: RecordingDataSource,
        usersDataSource: UserDataSource
    ) = InnerFormTaskManager(
        schedulers, taskResultsUseCase, updateTaskUseCase, taskDataSource, currentTaskDataSource,
        removeOldTaskUserCase, currentTaskCounter, imagesDataSource, dateFormatter,
        createTaskRemoteDataSource, networkDataSource, saveSingleTaskResultUseCase,
        timeSheetRepository, usersDataSource
    )

    @Provides
    fun provideTaskTimerPresenter(
        removeOldTaskUserCase: TaskListUseCase,
        updateTaskUseCase: TaskUploadRepository,
        resultModelMapper: TaskFormResultUiMapper,
        updateTaskRepository: UpdateTaskRepository,
        schedulers: SchedulerProvider,
        taskResultsUseCase: TaskResultUseCase,
        saveSingleTaskResultUseCase: BelmeLiaSaver,
        taskDataSource: TaskLocalDataSource,
        currentTaskDataSource: TaskDataSource,
        counterTime: TimeTracker,
        imagesDataSource: FileManager,
        dateFormatter: DateFormatter,
        createTaskRemoteDataSource: TaskListApi,
        networkDataSource: SyncController,
        timeSheetRepository: RecordingDataSource,
        usersDataSource: UserDataSource
    ) = TaskTimerPresenter(
        removeOldTaskUserCase, updateTaskUseCase, resultModelMapper, updateTaskRepository, schedulers,
        taskResultsUseCase, saveSingleTaskResultUseCase, taskDataSource, currentTaskDataSource,
        counterTime, imagesDataSource, dateFormatter, createTaskRemoteDataSource, networkDataSource,
        timeSheetRepository, usersDataSource
    )
}

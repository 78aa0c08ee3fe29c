/*
 * Dagger module that builds the task-list screen's objects by passing dependencies from the graph
 * into constructors. Providers chain through the graph: TaskDateListSeparator feeds
 * TaskListInteractor, which feeds TaskViewModel, which feeds TaskListPresenter, and TaskDateHelper
 * and DateFormatCache are consumed along the way. The CommandSender given to the module
 * constructor is the only value not resolved from the graph, and it goes into TaskListPresenter.
 * No method is scoped, so every request gets a new instance; the DateFormatCache in a presenter
 * and the one in its interactor are separate objects.
 */
package app.di.providers3

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.access.ResourceProvider
import app.command.CommandSender
import app.core.TimeTracker
import app.date.DateFormatter
import app.date.TaskDateLocalizer
import app.di.repository.ApiCallHandler
import app.injection2.TaskUploadRepository
import app.main.TaskListPresenter
import app.navigation.screens.ProductStore
import app.network2.ErrorResponseMapper
import notification2.NotificationRelay
import app.prefs.AppPreferences
import app.repository2.RecordingDataSource
import app.repository2.TasksLocalDataSource
import app.repository2.UpdateTaskRepository
import app.schedule.AppHolder
import app.schedule.SchedulerProvider
import app.sync.NetworkStateMerger
import app.task.status.TaskStatusInteractor
import app.task2.CancelTaskInteractor
import app.tasklist2.TaskListRepositoryImpl
import app.tasks.TaskDataSource
import app.tasks.TaskListApi
import app.tasks.FileManager
import app.tasks.SyncController
import app.tasks.TaskLocalDataSource
import app.tasks.UserDataSource
import app.tasks.ui.TaskViewModel
import app.tasks.result.TaskResultUseCase
import app.tasks3.DateFormatCache
import app.tasks3.TaskDateHelper
import app.tasks3.TaskDateListSeparator
import app.tasks3.TaskListInteractor
import app.tasks3.TaskListUseCase
import app.tasks3.TaskSchedulingHolder
import app.tasks3.TasksRefresher
import dagger.Module
import dagger.Provides
import mapper.TaskFormResultUiMapper
import pushregistration.RegisterPushUseCase

@Module
class ScreenProvidersModule(private val router: CommandSender) {

    /**
     * Arguments go to TaskViewModel by position, not in this parameter order:
     * removeOldTaskUserCase is passed before networkStateCase, so keep the constructor's order
     * when adding or moving a dependency.
     */
    @Provides
    fun provideTasksListInteractor(
        schedulers: SchedulerProvider, usersDataSource: TaskLocalDataSource,
        userTaskListCase: TaskListInteractor, filtersTaskCase: TasksRefresher,
        filterSortingCase: TaskSchedulingHolder, networkStateCase: TaskStatusInteractor,
        networkUseCase: NetworkStateMerger, currentTaskDataSource: TaskDataSource,
        removeOldTaskUserCase: TaskListUseCase, userChoseDayInMonthCase: TaskDateHelper,
        formatter: TaskDateLocalizer,
        updateTaskCase: TaskUploadRepository, timeSheetRepository: RecordingDataSource
    ): TaskViewModel = TaskViewModel(
        schedulers, usersDataSource, userTaskListCase, filtersTaskCase, filterSortingCase,
        removeOldTaskUserCase, networkStateCase, networkUseCase, currentTaskDataSource, userChoseDayInMonthCase,
        formatter, updateTaskCase, timeSheetRepository
    )

    /**
     * router comes from the module instance rather than the graph, and the TaskViewModel parameter
     * is served by provideTasksListInteractor above.
     */
    @Provides
    fun provideTaskListPresenter(
        pushUseCase: RegisterPushUseCase,
        telephonyManagerWrapper: AppHolder,
        schedulers: SchedulerProvider,
        errorHandler: ErrorHandler,
        tasksListInteractor: TaskViewModel,
        selectedDateUseCase: DateFormatCache,
        notificationTaskNotifier: NotificationRelay,
        productsManager: ProductStore,
        preferencesManager: PermissionChecker
    ): TaskListPresenter {
        return TaskListPresenter(
            router,
            pushUseCase,
            telephonyManagerWrapper,
            schedulers,
            errorHandler,
            tasksListInteractor,
            selectedDateUseCase,
            notificationTaskNotifier,
            productsManager,
            preferencesManager
        )
    }

    /**
     * Produces the CancelTaskInteractor from fifteen graph dependencies. The arguments below are
     * reordered to match its constructor: resultModelMapper comes first, currentTaskDataSource
     * follows tasksDataSource, and imagesDataSource follows currentTaskCounter.
     */
    @Provides
    fun provideTaskUpdateUseCase(
        updateTaskRepository: UpdateTaskRepository, schedulers: SchedulerProvider,
        resultModelMapper: TaskFormResultUiMapper,
        taskResultsUseCase: TaskResultUseCase,
        currentTaskDataSource: TaskDataSource, removeOldTaskUserCase: TaskListUseCase,
        updateTaskCase: TaskUploadRepository,
        tasksDataSource: TaskLocalDataSource, imagesDataSource: FileManager,
        currentTaskCounter: TimeTracker,
        dateFormatter: DateFormatter,
        createTaskRemoteDataSource: TaskListApi,
        networkDataSource: SyncController,
        timeSheetRepository: RecordingDataSource,
        usersDataSource: UserDataSource
    ): CancelTaskInteractor {
        return CancelTaskInteractor(
            resultModelMapper,
            updateTaskRepository, schedulers, taskResultsUseCase,
            removeOldTaskUserCase,
            updateTaskCase, tasksDataSource, currentTaskDataSource, currentTaskCounter,
            imagesDataSource,
            dateFormatter,
            createTaskRemoteDataSource,
            networkDataSource, timeSheetRepository, usersDataSource
        )
    }

    fun provideCreateTaskRemoteDataSource(
        gateway: ApiCallHandler, prefs: AppPreferences,
        responseHelper: ErrorResponseMapper
    ): TaskListApi {
        return TaskListRepositoryImpl(gateway, prefs, responseHelper)
    }

    /**
     * Reads from TasksLocalDataSource, a different type from the TaskLocalDataSource used
     * elsewhere in this module, and yields the separator that provideUserTaskListCase consumes.
     */
    @Provides
    fun provideDateListSeparatorCase(
        dateFormatter: DateFormatter,
        tasksLocalDataSource: TasksLocalDataSource
    ): TaskDateListSeparator =
        TaskDateListSeparator(dateFormatter, tasksLocalDataSource)

    @Provides
    fun provideUserTaskListCase(
        tasksDataSource: TaskLocalDataSource, dateFormatter: DateFormatter,
        formatter: TaskDateLocalizer,
        dateListSeparatorCase: TaskDateListSeparator, resourceManager: ResourceProvider,
        schedulers: SchedulerProvider,
        selectedDateUseCase: DateFormatCache

    ): TaskListInteractor {
        // Positional order matters here: resourceManager goes before dateListSeparatorCase, the
        // reverse of the parameter list.
        return TaskListInteractor(
            tasksDataSource,
            dateFormatter,
            formatter, resourceManager, dateListSeparatorCase,
            schedulers,
            selectedDateUseCase
        )
    }

    //UseCase
    @Provides
    fun provideSelectedDateUseCase(): DateFormatCache = DateFormatCache()

    /**
     * With no declared return type, Dagger binds the inferred TaskDateHelper, which satisfies
     * userChoseDayInMonthCase in provideTasksListInteractor.
     */
    @Provides
    fun provideUserChoseDayInMonthCase(dateFormatter: DateFormatter) =
        TaskDateHelper(dateFormatter)

}

/*
 * Wires the domain layer: system broadcast and network monitors, location, work-time and task
 * upload and sync use cases, and the create-task and task-info interactors. Providers marked
 * @Singleton yield one shared object per component, so TaskUploadRepository, UserRepository,
 * TaskUpdateSynchronizer and the scheduler are the same instance wherever they are injected.
 * Unmarked providers build a new object on each injection, and so does every unscoped dependency
 * they pull in. Several providers bind a concrete class to an interface, so consumers depend only
 * on the interface type.
 */
package app.di2

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.PowerManager
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.access.ResourceProvider
import analytics.AmplitudeAnalyticsTracker
import analytics.AnalyticsTracker
import app.core.TimeTracker
import app.date.DateFormatter
import app.di.context.FusedLocationSource
import app.media.FileManager
import app.repository2.RecordHistoryDataSource
import app.tasks.EpicDataSource
import app.tasks.UploadingTasksTracker
import app.details.EventDispatcher2
import app.eventinfo.DeviceStateMonitor
import app.eventinfo.EventInfoCollector
import app.eventinfo.EventInfoManager
import app.eventinfo.EventInfoRepository
import app.eventinfo.EventInfoRepositoryImpl
import app.eventinfo.IntentFilterSpec
import app.injection2.ScreenInjector
import app.injection2.TaskUploadRepository
import app.navigation.screens.NetworkMonitor
import app.navigation.screens.ObserverNotifier
import app.navigation.screens.ProductStore
import app.navigation.screens.SettingsRepository
import app.navigation.screens.UsersUseCase
import app.navigation.screens.WorkTimeStore
import app.prefs.AppPreferences
import app.prefs.PermissionStore
import app.repository.TaskRepository
import app.repository.TaskRepositoryImpl
import app.repository2.RecordingDataSource
import app.schedule.DefaultSchedulerProvider
import app.schedule.SchedulerProvider
import app.settings.FinishWorkManager
import app.sync.NetworkStateMerger
import app.sync.UserRepository
import app.tasks.SyncController
import app.tasks.TaskDataSource
import app.tasks.TaskLocalDataSource
import app.tasks.UserDataSource
import app.tasks3.TaskListUseCase
import app.tasks4.TaskUpdateSynchronizer
import app.task.ui.TaskAttributesSelection
import app.worktime.WorkScheduler
import app.notifications.NotificationsApi
import app.date.TaskDateLocalizer
import app.injection2.TaskUploader
import app.logs.LogExporter
import app.repository2.TasksRemoteDataSource
import taskinfo.ElveToInteractor
import taskinfo.TaskContactInfoInteractor
import taskinfo.WelbeRenInfoInteractor
import app.repository2.UpdateTaskRepository
import app.tasks.result.BelmeLiaSaver
import app.tasks.result.TaskResultUseCase
import mapper.TaskStatusMapper
import app.device.GpsWatchers
import app.logs.SyncCoordinator
import app.task.TaskListInteractor
import app.task.TaskReportMapper
import app.task.status.ContactRemoteSource
import app.task.status.TaskStatusInteractor
import app.tasks3.LogOutUseCase
import app.createtask.CreateTaskRepository
import app.di.repository.ApiCallHandler
import app.network2.ErrorResponseMapper
import app.task.create.CreateTaskListInteractor
import app.tasklist2.TaskListRepositoryImpl
import app.tasks.TaskListApi
import app.tasks3.ProfilesInfoLoader
import app.tasks.ui.ProfilesLoader
import io.reactivex.disposables.CompositeDisposable
import mapper.AssetsListMapper
import mapper.AssigneeListMapper
import mapper.CreateTaskCompanyMapper
import mapper.CreateTaskContactMapper
import mapper.CreateTaskListRequestMapper
import mapper.CreateTaskLocationMapper
import mapper.TaskTemplateListMapper
import app.task.create.CreateTaskCompanyInteractor
import app.task.create.CreateTaskContactInteractor
import app.task.create.CreateTaskInteractors
import app.task.create.CreateWelbeRenInteractor
import app.task.create.TaskLocationListInteractor
import app.task.info.TaskLocationMapper
import dagger.Module
import dagger.Provides
import data.upload.EventUploader
import javax.inject.Singleton
import notification2.EventDispatcher
import notification2.NotificationRelay
import notification2.NotificationTypeRelay
import product.ProductRepository
import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase

@Module
class DomainModule(private var context: Context) {

    @Provides
    @Singleton
    fun provideDeviceInfoEvents(context: Context, networkManager: NetworkMonitor) = DeviceStateMonitor(
        context,
        networkManager,
        IntentFilterSpec(LocationManager.PROVIDERS_CHANGED_ACTION),
        IntentFilterSpec(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED else null),
        IntentFilterSpec(Intent.ACTION_SHUTDOWN)
    )

    @Provides
    @Singleton
    fun provideCounterStore() = TaskAttributesSelection()

    /**
     * This single NetworkMonitor is shared by DeviceStateMonitor, NetworkStateMerger and the
     * ScreenInjector step in provideUpdateTaskUseCase.
     */
    @Provides
    @Singleton
    fun provideNetworkManager(context: Context) = NetworkMonitor(context)

    /**
     * NetworkStateMerger wraps the same monitor; TaskRepositoryImpl and TaskReportMapper take the
     * merger instead of the monitor itself.
     */
    @Provides
    @Singleton
    fun provideNetworkStateMerger(networkManager: NetworkMonitor) = NetworkStateMerger(networkManager)

    @Provides
    @Singleton
    fun provideFusedLocationManager(context: Context) = FusedLocationSource(context)

    @Provides
    @Singleton
    fun provideWorkTimeManager(
        context: Context,
        usersDataSource: UserDataSource,
        timeTableDataSource: RecordHistoryDataSource
    ) = WorkScheduler(context, usersDataSource, timeTableDataSource)

    @Provides
    @Singleton
    fun provideUpdateTaskUseCase(
        updateTaskDataSource: EpicDataSource,
        watcherUploadTaskModel: UploadingTasksTracker,
        fileManager: FileManager,
        networkManager: NetworkMonitor
    ) = TaskUploadRepository(updateTaskDataSource, watcherUploadTaskModel, fileManager)
        .also { ScreenInjector.injectListener(it, networkManager) }

    @Provides
    @Singleton
    fun provideUserRepositoryFactory() = ObserverNotifier()

    @Provides
    @Singleton
    fun provideAnalyticsTracker(): AnalyticsTracker = AmplitudeAnalyticsTracker(context)

    /**
     * Exposes the constructor context; every Context parameter of this module's providers resolves
     * to this same object.
     */
    @Provides
    @Singleton
    fun provideContext() = context

    /**
     * This single TimeTracker is the counter handed to TaskUpdateSynchronizer.
     */
    @Provides
    @Singleton
    fun provideTaskCounter() = TimeTracker()

    /**
     * Unscoped, so each consumer gets its own DateFormatter instance.
     */
    @Provides
    fun provideCalendarSystem() = DateFormatter()

    /**
     * Unscoped, so each injection gets a new ErrorHandler, built over the singleton
     * ResourceProvider and EventDispatcher2.
     */
    @Provides
    fun provideResourceLoader(resourceManager: ResourceProvider, versionEvent: EventDispatcher2) =
        ErrorHandler(resourceManager, versionEvent)

    @Provides
    @Singleton
    fun provideDeviceInfoRepository(
        context: Context,
        roomDatabase: AppRoomDataBase,
        logRepository: EventUploader
    ): EventInfoRepository = EventInfoRepositoryImpl(
        context,
        roomDatabase.syncStatusDao(),
        logRepository
    )

    @Provides
    fun provideDeviceInfoUseCase(
        infoGenerator: EventInfoCollector,
        infoRepository: EventInfoRepository,
        eventReceiver: DeviceStateMonitor,
        sharedPreferencesStorage: AppPreferences
    ) = EventInfoManager(
        infoGenerator,
        infoRepository,
        eventReceiver,
        sharedPreferencesStorage
    )

    @Provides
    @Singleton
    fun provideWorkTimeUseCase(
        workTimeManager: WorkScheduler,
        timeSheetRepository: RecordingDataSource
    ) = FinishWorkManager(
        workTimeManager,
        timeSheetRepository
    )

    @Singleton
    @Provides
    fun provideTaskNotifier() = NotificationRelay()

    @Provides
    @Singleton
    fun providePauseTaskUseCase(
        counter: TimeTracker,
        updateTaskCase: TaskUploadRepository,
        currentTaskDataSource: TaskDataSource,
        tasksDataSource: TaskLocalDataSource
    ) =
        TaskUpdateSynchronizer(counter, updateTaskCase, currentTaskDataSource, tasksDataSource)

    @Provides
    @Singleton
    fun provideUsersUseCase(usersDataSource: UserDataSource) =
        UsersUseCase(usersDataSource)

    @Provides
    @Singleton
    fun provideSyncNotifier() = NotificationTypeRelay()

    /**
     * PermissionChecker is built over the singleton PermissionStore from
     * provideUserPermissionPreferences.
     */
    @Provides
    @Singleton
    fun providePermissionPolicy(
        userPermissionPreferences: PermissionStore
    ) = PermissionChecker(
        userPermissionPreferences
    )

    @Provides
    @Singleton
    fun provideProductsUseCase(productsRepository: ProductRepository) =
        ProductStore(productsRepository)

    @Provides
    fun provideRemoveOldTaskUseCase(
        currentTaskDataSource: TaskDataSource,
        localTaskDataSource: TaskLocalDataSource,
        calendarSystem: DateFormatter,
        schedulers: SchedulerProvider
    ) =
        TaskListUseCase(currentTaskDataSource, localTaskDataSource, calendarSystem, schedulers)

    /**
     * Bound under its own class; every ErrorHandler shares this instance.
     */
    @Provides
    @Singleton
    fun provideResourceManager(context: Context): ResourceProvider = ResourceProvider(context)

    @Provides
    @Singleton
    fun provideWorkTimeAccessUseCase(
        workTimeManager: WorkScheduler
    ) = WorkTimeStore(
        workTimeManager
    )

   @Provides
   @Singleton
    fun provideSchedulers():SchedulerProvider = DefaultSchedulerProvider()

    @Provides
    @Singleton
    fun provideUsersAccessUseCase(
        usersDataSource: UserDataSource
    ) = SettingsRepository(usersDataSource)

    @Provides
    @Singleton
    fun provideNetworkUseCase(
        usersDataSource: UserDataSource,
        networkDataSource: SyncController,
        schedulers: SchedulerProvider
    ) = UserRepository(
        usersDataSource,
        networkDataSource,
        schedulers
    )

    /**
     * This EventDispatcher is notification2.EventDispatcher, a different type from
     * app.details.EventDispatcher provided in AuthNetworkModule, even though the simple names
     * match.
     */
    @Singleton
    @Provides
    fun provideSyncNotifierUseCase() = EventDispatcher()

    @Provides
    @Singleton
    fun provideTaskSyncUseCase(
        updateTaskUserCase: TaskUploadRepository,
        settingsUseCase: UserRepository,
        schedulers: SchedulerProvider,
        timeSheetDataSource: RecordingDataSource,
        removeOldTaskUserCase: TaskListUseCase,
        networkUseCase: NetworkStateMerger,
        notificationRepository: NotificationsApi,
        pauseTaskUseCase: TaskUpdateSynchronizer
    ): TaskRepository = TaskRepositoryImpl(
        updateTaskUserCase,
        settingsUseCase,
        schedulers,
        networkUseCase,
        removeOldTaskUserCase,
        timeSheetDataSource,
        notificationRepository,
        pauseTaskUseCase
    )

    @Provides
    @Singleton
    fun provideUserPermissionPreferences(
        permissionNotifier: NotificationTypeRelay
    ): PermissionStore {
        return PermissionStore(
            context,
            permissionNotifier
        )
    }

    /**
     * Each localizer wraps a new DateFormatter, since provideCalendarSystem is unscoped.
     */
    @Provides
    fun provideTaskDateLocalizer(dateFormatter: DateFormatter) = TaskDateLocalizer(dateFormatter)

    @Provides
    fun provideLogExporter(logRepository: EventUploader, fileManager: FileManager) =
        LogExporter(logRepository, fileManager)

    /** The task uploader RepositoryModule builds for the whole app, under its own type. */
    @Provides
    fun provideUpdateTaskRepository(updateTaskDataSource: EpicDataSource) =
        updateTaskDataSource as UpdateTaskRepository

    /**
     * Exposes the singleton TaskUploadRepository under its TaskUploader type, so both types
     * resolve to one shared object.
     */
    @Provides
    fun provideTaskUploader(taskUploadRepository: TaskUploadRepository): TaskUploader = taskUploadRepository

    /**
     * Each injection builds a new BelmeLiaSaver over the shared SchedulerProvider.
     */
    @Provides
    fun provideBelmeLiaSaver(
        schedulersProvider: SchedulerProvider,
        currentTaskDataSource: TaskDataSource,
        taskResultsUseCase: TaskResultUseCase
    ) = BelmeLiaSaver(schedulersProvider, currentTaskDataSource, taskResultsUseCase)

    /**
     * Unscoped, so every injection builds a new SyncCoordinator and a new LogOutUseCase with it,
     * while the pause synchronizer, scheduler and GpsWatchers are shared singletons.
     */
    @Provides
    fun provideSyncCoordinator(
        removeAllDataUserCase: LogOutUseCase,
        networkRegisterCase: ContactRemoteSource,
        gpsStatusManager: GpsWatchers,
        tasksDataSource: TaskLocalDataSource,
        networkStateCase: TaskStatusInteractor,
        schedulers: SchedulerProvider,
        prefs: AppPreferences,
        pauseTaskUseCase: TaskUpdateSynchronizer
    ) = SyncCoordinator(
        removeAllDataUserCase, networkRegisterCase, gpsStatusManager, tasksDataSource,
        networkStateCase, schedulers, prefs, pauseTaskUseCase
    )

    /**
     * TaskListInteractor and TaskReportMapper both read TasksRemoteDataSource and map through
     * TaskStatusMapper; the first takes TaskStatusInteractor for network state, the second the
     * singleton NetworkStateMerger.
     */
    @Provides
    fun provideTaskListInteractor(
        tasksRemoteDataSource: TasksRemoteDataSource,
        networkStateCase: TaskStatusInteractor,
        taskStatusMapper: TaskStatusMapper
    ) = TaskListInteractor(tasksRemoteDataSource, networkStateCase, taskStatusMapper)

    @Provides
    fun provideTaskReportMapper(
        tasksRemoteDataSource: TasksRemoteDataSource,
        networkUseCase: NetworkStateMerger,
        taskStatusMapper: TaskStatusMapper
    ) = TaskReportMapper(tasksRemoteDataSource, networkUseCase, taskStatusMapper)


    @Provides
    fun provideLogOutUseCase(
        tasksDataSource: TaskLocalDataSource,
        appRoomDataBase: AppRoomDataBase,
        sharedPreferencesStorage: AppPreferences,
        fileManager: FileManager,
        currentTaskDataSource: TaskDataSource,
        dateFormatter: DateFormatter,
        userPermissionPreferences: PermissionStore
    ) = LogOutUseCase(
        tasksDataSource, appRoomDataBase, sharedPreferencesStorage, fileManager, currentTaskDataSource,
        dateFormatter, userPermissionPreferences
    )

    /** The task list API: one implementation for every screen that creates, edits or lists tasks. */
    @Provides
    fun provideTaskListApi(
        gateway: ApiCallHandler,
        prefs: AppPreferences,
        responseHelper: ErrorResponseMapper
    ): TaskListApi = TaskListRepositoryImpl(gateway, prefs, responseHelper)

    /**
     * This mapper and the six below are unscoped, so each one is built anew for every injection.
     */
    @Provides
    fun provideAssetsListMapper() = AssetsListMapper()

    @Provides
    fun provideAssigneeListMapper() = AssigneeListMapper()

    @Provides
    fun provideCreateTaskCompanyMapper() = CreateTaskCompanyMapper()

    @Provides
    fun provideCreateTaskContactMapper() = CreateTaskContactMapper()

    @Provides
    fun provideCreateTaskLocationMapper() = CreateTaskLocationMapper()

    @Provides
    fun provideCreateTaskListRequestMapper() = CreateTaskListRequestMapper()

    @Provides
    fun provideTaskTemplateListMapper() = TaskTemplateListMapper()

    /**
     * ProfilesLoader gets a new ProfilesInfoLoader each time, because this provider is unscoped.
     */
    @Provides
    fun provideProfilesInfoLoader(tasksDataSource: TaskLocalDataSource) = ProfilesInfoLoader(tasksDataSource)

    @Provides
    fun provideProfilesLoader(getProfilesUseCase: ProfilesInfoLoader, schedulers: SchedulerProvider) =
        ProfilesLoader(getProfilesUseCase, schedulers)

    @Provides
    fun provideCreateTaskRepository(
        createTaskRemoteDataSource: TaskListApi,
        taskAttributesMapper: CreateTaskListRequestMapper,
        dateFormatter: DateFormatter,
        imagesDataSource: app.tasks.FileManager
    ) = CreateTaskRepository(createTaskRemoteDataSource, taskAttributesMapper, dateFormatter, imagesDataSource)

    @Provides
    fun provideCreateTaskListInteractor(
        settingsUseCase: UserRepository,
        dateFormatter: DateFormatter,
        createTaskRemoteDataSource: TaskListApi,
        tasksLocalDataSource: app.repository2.TasksLocalDataSource,
        tasksDataSource: TaskLocalDataSource,
        schedulers: SchedulerProvider,
        removeOldTaskUserCase: TaskListUseCase,
        taskAttributesMapper: CreateTaskListRequestMapper,
        usersDataSource: UserDataSource,
        taskTemplateListMapper: TaskTemplateListMapper
    ) = CreateTaskListInteractor(
        settingsUseCase, dateFormatter, createTaskRemoteDataSource, tasksLocalDataSource, tasksDataSource,
        schedulers, removeOldTaskUserCase, CompositeDisposable(), taskAttributesMapper, usersDataSource,
        taskTemplateListMapper
    )

    /** The create-task pickers' presenters take the four pickers' interactors together. */
    @Provides
    fun provideCreateTaskInteractors(
        settingsUseCase: UserRepository,
        createTaskRemoteDataSource: TaskListApi,
        schedulers: SchedulerProvider,
        companiesListMapper: CreateTaskCompanyMapper,
        locationsListMapper: CreateTaskLocationMapper,
        contactsListMapper: CreateTaskContactMapper,
        assetsListMapper: AssetsListMapper
    ) = CreateTaskInteractors(
        CreateTaskCompanyInteractor(settingsUseCase, createTaskRemoteDataSource, schedulers, companiesListMapper),
        TaskLocationListInteractor(createTaskRemoteDataSource, schedulers, locationsListMapper),
        CreateWelbeRenInteractor(settingsUseCase, createTaskRemoteDataSource, schedulers, assetsListMapper),
        CreateTaskContactInteractor(createTaskRemoteDataSource, schedulers, contactsListMapper)
    )

    /**
     * This provider and the three after it take the same three dependencies and differ only in the
     * class they build; all four are unscoped.
     */
    @Provides
    fun provideTaskLocationMapper(
        tasksRemoteDataSource: TasksRemoteDataSource,
        networkStateCase: TaskStatusInteractor,
        usersDataSource: UserDataSource
    ) = TaskLocationMapper(tasksRemoteDataSource, networkStateCase, usersDataSource)

    @Provides
    fun provideTaskClientRepository(
        tasksRemoteDataSource: TasksRemoteDataSource,
        networkStateCase: TaskStatusInteractor,
        usersDataSource: UserDataSource
    ) = ElveToInteractor(tasksRemoteDataSource, networkStateCase, usersDataSource)

    @Provides
    fun provideTaskContactRepository(
        tasksRemoteDataSource: TasksRemoteDataSource,
        networkStateCase: TaskStatusInteractor,
        usersDataSource: UserDataSource
    ) = TaskContactInfoInteractor(tasksRemoteDataSource, networkStateCase, usersDataSource)

    @Provides
    fun provideWelbeRenRepository(
        tasksRemoteDataSource: TasksRemoteDataSource,
        networkStateCase: TaskStatusInteractor,
        usersDataSource: UserDataSource
    ) = WelbeRenInfoInteractor(tasksRemoteDataSource, networkStateCase, usersDataSource)
}

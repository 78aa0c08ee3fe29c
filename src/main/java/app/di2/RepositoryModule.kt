package app.di2

import app.api.AccountApi
import app.audio.AudioPlayer
import app.audio.AudioRecorder
import app.di.context.FusedLocationSource
import app.di.repository.ApiCallHandler
import app.media.FileNameGenerator
import app.media.FileManager
import app.network2.ErrorResponseMapper
import app.prefs.AppPreferences
import app.prefs.PermissionStore
import app.remote.TaskRemoteRepository
import app.repository.task.CurrentTaskRepository
import app.repository.task.LogLocalDataSourceImpl
import app.repository.task.TaskRepositoryImpl
import app.repository.task.TimeTableLocalDataSourceImpl
import app.repository2.AudioRecorderPlayer
import app.repository2.BitmapFileRepositoryImpl
import app.repository2.DomainRepositoryImpl
import app.repository2.RecordHistoryDataSource
import app.repository2.RecordingDataSource
import app.repository2.TasksLocalDataSource
import app.repository2.TasksRemoteDataSource
import app.repository2.TasksRepositoryImpl
import app.repository2.UpdateTaskRepository
import app.repository2.UrlBuilder
import app.repository2.UserRepositoryImpl
import app.schedule.SchedulerProvider
import app.tasklist2.UsersRemoteDataSourceImpl
import app.tasks.EmailApi
import app.tasks.EpicDataSource
import app.tasks.ImageRepository
import app.tasks.MediaPlayerControls
import app.tasks.TaskDataSource
import app.tasks.TaskLocalDataSource
import app.tasks.UploadingTasksTracker
import app.tasks.UserApi
import app.tasks.UserDataSource
import app.tasks3.TaskListUseCase
import app.timezone.RemoteTimeZoneUpdater
import app.timezone.TimeZoneUpdater
import app.notifications.NotificationsApi
import app.notifications.NotificationsRepository
import comments.CommentsRemoteDataSource
import comments.CommentsService
import data.remote.RemoteStringRepository
import data.remote.RemoteTaskRepository
import data.upload.EventUploader
import data.upload.EventUploaderImpl
import events.remote.EventDataSource
import events.remote.GatewayEventDataSource
import cache.BreadCrumbsInnerFormCache
import cache.TasksLocalCache
import image.BitmapLoader
import invoice.repository.InvoicesRepository
import invoice.repository.InvoicesRepositoryImpl
import mapper.EpicMapper
import mapper.EventInfoRemoteMapper
import mapper.GeoSettingsMapper
import mapper.LogDayMapper
import mapper.LogTaskMapper
import mapper.ReportFormMapper
import mapper.RemoteToDomainMapper
import mapper.SyncResponseMapper
import mapper.SystemInfoUserMapper
import mapper.TaskDomainToUiMapper
import mapper.TaskEntityToUiMapper
import mapper.TaskFormResultRequestMapper
import mapper.TaskFormResultUiMapper
import mapper.TaskStatusMapper
import mapper.UpdateTasksModelMapper
import mapper.UserMapper
import notification2.EventDispatcher
import product.ProductRepository
import product.ProductRepositoryImpl
import qf.CrmDataSource
import qf.CrmRepositoryImpl
import reporting.ReportApi
import reporting.ReportApiImpl
import storage.DirectoryProvider
import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase

/**
 * Each provider builds a fresh instance on every call; whether one is shared is decided by whoever
 * calls these methods, not here.
 */
class RepositoryModule {

    /**
     * The string repository gets the whole RetrofitProvider, so each API it creates may use its
     * own base URL.
     */
    fun provideDownloadTaskDataSource(retrofitProvider: RetrofitProvider): UrlBuilder {
        return RemoteStringRepository(retrofitProvider)
    }

    /**
     * The log data source reads from the assets DAO and hands events to the uploader built by
     * provideLogRepository.
     */
    fun provideLogLocalDataSource(
        roomDatabase: AppRoomDataBase,
        prefs: AppPreferences,
        fusedLocationManager: FusedLocationSource,
        logRepository: EventUploader
    ): RecordingDataSource {
        return LogLocalDataSourceImpl(
            roomDatabase.assetsDao(),
            prefs,
            fusedLocationManager,
            logRepository
        )
    }

    /**
     * Status history is kept through the task status DAO, with the event data source from
     * provideTimeTableRepository as its remote side.
     */
    fun provideTimeTableLocalDataSource(
        roomDatabase: AppRoomDataBase,
        timeTableRemoteRepository: EventDataSource
    ): RecordHistoryDataSource {
        return TimeTableLocalDataSourceImpl(roomDatabase.taskStatusDao(), timeTableRemoteRepository)
    }

    fun provideTimeTableRepository(prefs: AppPreferences, gateway: ApiCallHandler): EventDataSource {
        return GatewayEventDataSource(
            prefs,
            gateway
        )
    }

    fun provideResponseHelper(): ErrorResponseMapper {
        return ErrorResponseMapper()
    }

    fun provideTaskAudioRepository(
        taskAudioRecorder: AudioRecorder,
        taskAudioPlayer: AudioPlayer,
        nameGenerator: FileNameGenerator,
        directoryProvider: DirectoryProvider
    ): MediaPlayerControls {
        return AudioRecorderPlayer(
            taskAudioRecorder,
            taskAudioPlayer,
            nameGenerator,
            directoryProvider
        )
    }

    fun provideSyncRepository(prefs: AppPreferences, gateway: ApiCallHandler): InvoicesRepository {
        return InvoicesRepositoryImpl(prefs, gateway)
    }

    fun provideTaskSettingsRepository(prefs: AppPreferences, gateway: ApiCallHandler): NotificationsApi {
        return NotificationsRepository(prefs, gateway)
    }

    fun provideGeoRepository(prefs: AppPreferences, gateway: ApiCallHandler): ProductRepository {
        return ProductRepositoryImpl(prefs, gateway)
    }

    fun provideSystemInfoRepository(prefs: AppPreferences, gateway: ApiCallHandler): TimeZoneUpdater {
        return RemoteTimeZoneUpdater(prefs, gateway)
    }

    fun provideUsersRemoteDataSource(
        gateway: ApiCallHandler,
        prefs: AppPreferences,
        responseHelper: ErrorResponseMapper
    ): UserApi {
        return UsersRemoteDataSourceImpl(
            gateway,
            prefs,
            responseHelper
        )
    }

    fun provideRemoteTasksDataSource(
        gateway: ApiCallHandler,
        prefs: AppPreferences,
        responseHelper: ErrorResponseMapper
    ): TasksRemoteDataSource {
        return RemoteTaskRepository(gateway, prefs, responseHelper)
    }

    /**
     * Nine collaborators are passed through in the same order as the parameters.
     */
    fun provideTaskRepository(
        taskStatusMapper: TaskStatusMapper,
        taskUserCase: TaskRemoteRepository,
        taskFormResult: TaskFormResultRequestMapper,
        tasksLocalDataSource: TasksLocalDataSource,
        currentTaskDataSource: TaskDataSource,
        watcherUploadTaskModel: UploadingTasksTracker,
        tasksRemoteDataSource: TasksRemoteDataSource,
        removeOldTaskUserCase: TaskListUseCase,
        taskDeletedNotifier: EventDispatcher
    ): EpicDataSource {
        return UpdateTaskRepository(
            taskStatusMapper, taskUserCase, taskFormResult,
            tasksLocalDataSource, currentTaskDataSource, watcherUploadTaskModel,
            tasksRemoteDataSource, removeOldTaskUserCase, taskDeletedNotifier
        )
    }

    fun provideUsersRepository(
        usersRemoteDataSource: UserApi,
        systemInfoUserMapper: SystemInfoUserMapper,
        geoSettingsMapper: GeoSettingsMapper,
        userPermissionPreferences: PermissionStore,
        prefs: AppPreferences
    ): UserDataSource {
        return UserRepositoryImpl(
            usersRemoteDataSource,
            systemInfoUserMapper,
            geoSettingsMapper,
            userPermissionPreferences,
            prefs
        )
    }

    fun provideLogRepository(
        prefs: AppPreferences,
        gateway: ApiCallHandler,
        logTaskRemoteMapper: LogTaskMapper,
        logDayRemoteMapper: LogDayMapper,
        eventInfoRemoteMapper: EventInfoRemoteMapper
    ): EventUploader {
        return EventUploaderImpl(
            prefs,
            gateway, logTaskRemoteMapper, logDayRemoteMapper,
            eventInfoRemoteMapper
        )
    }

    /**
     * The tasks local data source, current task data source, remote data source and upload tracker
     * passed in here are the same kinds of collaborators handed to provideTaskRepository. Both
     * results see the same state only if the caller supplies the same instances.
     */
    fun provideTasksRepository(
        tasksLocalDataSource: TasksLocalDataSource,
        currentTaskDataSource: TaskDataSource,
        tasksRemoteDataSource: TasksRemoteDataSource,
        watcherUploadTaskModel: UploadingTasksTracker,
        downloadTaskDataSource: UrlBuilder,
        schedulersProvider: SchedulerProvider,
        prefs: AppPreferences
    ): TaskLocalDataSource {
        // prefs is passed before schedulersProvider, the reverse of the parameter order.
        return TasksRepositoryImpl(
            tasksLocalDataSource, currentTaskDataSource,
            tasksRemoteDataSource, watcherUploadTaskModel,
            downloadTaskDataSource, prefs, schedulersProvider
        )
    }

    fun provideImageRepository(
        bitmapHelper: BitmapLoader,
        fileManager: FileManager,
        directoryProvider: DirectoryProvider,
        nameGenerator: app.media.FileNameGenerator
    ): ImageRepository {
        return BitmapFileRepositoryImpl(
            bitmapHelper, fileManager,
            directoryProvider, nameGenerator
        )
    }

    fun provideDomainNameRepository(
        prefs: AppPreferences, domainNameApi: AccountApi,
        responseHelper: ErrorResponseMapper
    ): EmailApi {
        return DomainRepositoryImpl(prefs, domainNameApi, responseHelper)
    }

    fun provideLocationRepository(prefs: AppPreferences, gateway: ApiCallHandler): ReportApi {
        return ReportApiImpl(prefs, gateway)
    }

    fun provideAuthRepository(prefs: AppPreferences, gateway: ApiCallHandler): CommentsService {
        return CommentsRemoteDataSource(prefs, gateway)
    }

    fun provideProfileRepository(
        prefs: AppPreferences,
        gateway: ApiCallHandler,
        roomDatabase: AppRoomDataBase
    ): CrmDataSource {
        // Client records are read through the clients DAO, the same one used by the current task
        // and task data sources.
        return CrmRepositoryImpl(prefs, gateway, roomDatabase.clientsDao())
    }

    fun provideCurrentTaskDataSource(
        roomDatabase: AppRoomDataBase,
        prefs: AppPreferences,
        reportFormToModelMapper: TaskFormResultUiMapper,
        baseMapperDelegate: RemoteToDomainMapper,
        updateTasksModelMapper: UpdateTasksModelMapper,
        currentTaskToModelMapper: TaskEntityToUiMapper,
        tasksLocalCache: TasksLocalCache,
        breadCrumbsInnerFormCache: BreadCrumbsInnerFormCache,
        fileManager: FileManager
    ): TaskDataSource {
        // The caches are passed as breadCrumbsInnerFormCache then tasksLocalCache, the reverse of
        // the parameter order. The sorting filter and clients DAOs come from the same database
        // instance.
        return CurrentTaskRepository(
            prefs, reportFormToModelMapper, baseMapperDelegate,
            updateTasksModelMapper, currentTaskToModelMapper,
            roomDatabase.sortingFilterDao(), roomDatabase.clientsDao(),
            breadCrumbsInnerFormCache, tasksLocalCache, fileManager
        )
    }

    fun provideTasksLocalDataSource(
        roomDatabase: AppRoomDataBase,
        tasksLocalCache: TasksLocalCache,
        reportFormMapper: ReportFormMapper,
        fileManager: FileManager,
        syncRemoteResponseMapper: SyncResponseMapper,
        taskEntityMapper: TaskDomainToUiMapper,
        epicRemoteMapper: EpicMapper,
        profileRemoteMapper: UserMapper,
        prefs: AppPreferences,
        fusedLocationManager: FusedLocationSource,
        taskStatusMapper: TaskStatusMapper
    ): TasksLocalDataSource {
        // The argument order differs from the parameter order here: the sorting filter DAO goes
        // between the file manager and the sync mapper, the epic mapper before the task entity
        // mapper, and the location source before prefs. Keep this order when adding parameters,
        // since several share a type only by DAO accessor and swapping them may still compile.
        return TaskRepositoryImpl(
            roomDatabase.clientsDao(),
            tasksLocalCache,
            reportFormMapper,
            fileManager,
            roomDatabase.sortingFilterDao(),
            syncRemoteResponseMapper,
            epicRemoteMapper,
            taskEntityMapper,
            profileRemoteMapper,
            fusedLocationManager,
            prefs,
            roomDatabase.assetsDao(),
            taskStatusMapper
        )
    }

    /**
     * A new tracker is created per call. Anything that should observe the same uploads must
     * receive one shared instance.
     */
    fun provideWatcherUploadTaskModel(): UploadingTasksTracker {
        return UploadingTasksTracker()
    }
}

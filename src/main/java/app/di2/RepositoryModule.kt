/*
 * Dagger module that builds the data layer: remote sources over AppPreferences and ApiCallHandler,
 * Room-backed local sources, the repositories combining them, and the mappers they use. Most
 * bindings are @Singleton, so repositories asking for the same TasksLocalDataSource,
 * TaskDataSource, TasksRemoteDataSource or UploadingTasksTracker share one instance and any state
 * it holds. Mappers and the audio recorder and player are unscoped and rebuilt per injection.
 * Dagger orders construction from parameter types, so each provider runs after those of its
 * arguments.
 */
package app.di2

import app.api.AccountApi
import app.audio.AudioPlayer
import app.audio.AudioRecorder
import app.di.context.FusedLocationSource
import app.di.repository.ApiCallHandler
import app.di.repository.ApiServiceFactory
import app.network2.TokenAuthenticator
import android.content.Context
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
import app.tasks.FileManager as ImageRepository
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
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import data.remote.RemoteStringRepository
import data.remote.RemoteTaskRepository
import data.upload.EventUploader
import data.upload.EventUploaderImpl
import events.remote.EventDataSource
import events.remote.GatewayEventDataSource
import app.cache.BreadCrumbsInnerFormCache
import app.cache.TasksLocalCache
import image.BitmapLoader
import invoice.repository.InvoicesRepository
import invoice.repository.InvoicesRepositoryImpl
import mapper.EpicMapper
import mapper.EventInfoRemoteMapper
import mapper.GeoSettingsMapper
import mapper.LogDayMapper
import mapper.LogTaskMapper
import mapper.ReportFormMapper2 as ReportFormMapper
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
import mapper.AssetRemoteMapper
import mapper.ClientMapper
import mapper.ContactsItemMapper
import mapper.EpicStatusMapper
import mapper.LocationMapper
import mapper.PropertyMapper
import mapper.ReportFormFieldMapper
import mapper.ReportFormFieldPropertyConnectionMapper
import mapper.ReportFormFieldPropertyMapper
import mapper.ReportFormFieldTypeMapper
import mapper.ReportFormGroupMapper
import mapper.ReportFormValueMapper
import mapper.ResultTypeMapper
import mapper.TaskFormResultResponseMapper
import mapper.TaskMapper
import com.google.gson.Gson
import notification2.EventDispatcher
import product.ProductRepository
import product.ProductRepositoryImpl
import qf.CrmDataSource
import qf.CrmRepositoryImpl
import reporting.ReportApi
import reporting.ReportApiImpl
import app.storage.DirectoryProvider
import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase

@Module
class RepositoryModule {

    @Provides
    @Singleton
    fun provideDownloadTaskDataSource(retrofitProvider: RetrofitProvider): UrlBuilder {
        // Binds UrlBuilder to RemoteStringRepository over the RetrofitProvider; the scope keeps
        // one wrapper, but each createApi call on that provider still builds its own client.
        return RemoteStringRepository(retrofitProvider)
    }

    @Provides
    @Singleton
    fun provideLogLocalDataSource(
        roomDatabase: AppRoomDataBase,
        prefs: AppPreferences,
        fusedLocationManager: FusedLocationSource,
        logRepository: EventUploader
    ): RecordingDataSource {
        // Only the assets DAO is taken from the database. The uploader is the EventUploader
        // singleton from provideLogRepository, so this source shares it with every other consumer.
        return LogLocalDataSourceImpl(
            roomDatabase.assetsDao(),
            prefs,
            fusedLocationManager,
            logRepository
        )
    }

    @Provides
    @Singleton
    fun provideTimeTableLocalDataSource(
        roomDatabase: AppRoomDataBase,
        timeTableRemoteRepository: EventDataSource
    ): RecordHistoryDataSource {
        // Reads through taskStatusDao and is handed the GatewayEventDataSource singleton built by
        // provideTimeTableRepository.
        return TimeTableLocalDataSourceImpl(roomDatabase.taskStatusDao(), timeTableRemoteRepository)
    }

    @Provides
    @Singleton
    fun provideTimeTableRepository(prefs: AppPreferences, gateway: ApiCallHandler): EventDataSource {
        // Built from the same AppPreferences and ApiCallHandler pair used by most remote providers
        // below.
        return GatewayEventDataSource(
            prefs,
            gateway
        )
    }

    @Provides
    @Singleton
    fun provideResponseHelper(): ErrorResponseMapper {
        // One instance serves UsersRemoteDataSourceImpl, RemoteTaskRepository and
        // DomainRepositoryImpl, each of which receives it as its last argument.
        return ErrorResponseMapper()
    }

    @Provides
    @Singleton
    fun provideTaskAudioRepository(
        taskAudioRecorder: AudioRecorder,
        taskAudioPlayer: AudioPlayer,
        nameGenerator: FileNameGenerator,
        directoryProvider: DirectoryProvider
    ): MediaPlayerControls {
        // As a singleton, it keeps the AudioRecorder and AudioPlayer it was built with for the
        // component's lifetime, even though their providers are unscoped; every consumer of
        // MediaPlayerControls gets this same pair.
        return AudioRecorderPlayer(
            taskAudioRecorder,
            taskAudioPlayer,
            nameGenerator,
            directoryProvider
        )
    }

    @Provides
    @Singleton
    fun provideSyncRepository(prefs: AppPreferences, gateway: ApiCallHandler): InvoicesRepository {
        // Binds InvoicesRepository. This and the next four providers differ only in the
        // implementation they wrap around the shared prefs and gateway.
        return InvoicesRepositoryImpl(prefs, gateway)
    }

    @Provides
    @Singleton
    fun provideTaskSettingsRepository(prefs: AppPreferences, gateway: ApiCallHandler): NotificationsApi {
        // NotificationsApi is bound to NotificationsRepository.
        return NotificationsRepository(prefs, gateway)
    }

    @Provides
    @Singleton
    fun provideGeoRepository(prefs: AppPreferences, gateway: ApiCallHandler): ProductRepository {
        // ProductRepository is bound to ProductRepositoryImpl.
        return ProductRepositoryImpl(prefs, gateway)
    }

    @Provides
    @Singleton
    fun provideSystemInfoRepository(prefs: AppPreferences, gateway: ApiCallHandler): TimeZoneUpdater {
        // TimeZoneUpdater is bound to RemoteTimeZoneUpdater.
        return RemoteTimeZoneUpdater(prefs, gateway)
    }

    @Provides
    @Singleton
    fun provideUsersRemoteDataSource(
        gateway: ApiCallHandler,
        prefs: AppPreferences,
        responseHelper: ErrorResponseMapper
    ): UserApi {
        // Here the gateway comes first and prefs second, unlike the prefs-first providers above;
        // the order follows the constructor, which checks the differing types at compile time.
        return UsersRemoteDataSourceImpl(
            gateway,
            prefs,
            responseHelper
        )
    }

    @Provides
    @Singleton
    fun provideRemoteTasksDataSource(
        gateway: ApiCallHandler,
        prefs: AppPreferences,
        responseHelper: ErrorResponseMapper
    ): TasksRemoteDataSource {
        // Same argument order and shared ErrorResponseMapper as UsersRemoteDataSourceImpl.
        return RemoteTaskRepository(gateway, prefs, responseHelper)
    }

    @Provides
    @Singleton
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
        // The TasksLocalDataSource, TaskDataSource, UploadingTasksTracker and
        // TasksRemoteDataSource passed here are the same singletons given to TasksRepositoryImpl,
        // so state held in them is shared between the two repositories.
        return UpdateTaskRepository(
            taskStatusMapper, taskUserCase, taskFormResult,
            tasksLocalDataSource, currentTaskDataSource, watcherUploadTaskModel,
            tasksRemoteDataSource, removeOldTaskUserCase, taskDeletedNotifier
        )
    }

    @Provides
    @Singleton
    fun provideUsersRepository(
        usersRemoteDataSource: UserApi,
        systemInfoUserMapper: SystemInfoUserMapper,
        geoSettingsMapper: GeoSettingsMapper,
        userPermissionPreferences: PermissionStore,
        prefs: AppPreferences
    ): UserDataSource {
        // Combines the UserApi singleton with two Gson-based mappers and both preference stores;
        // the mappers are unscoped, so this repository holds copies built just for it.
        return UserRepositoryImpl(
            usersRemoteDataSource,
            systemInfoUserMapper,
            geoSettingsMapper,
            userPermissionPreferences,
            prefs
        )
    }

    @Provides
    @Singleton
    fun provideLogRepository(
        prefs: AppPreferences,
        gateway: ApiCallHandler,
        logTaskRemoteMapper: LogTaskMapper,
        logDayRemoteMapper: LogDayMapper,
        eventInfoRemoteMapper: EventInfoRemoteMapper
    ): EventUploader {
        // This singleton is the one provideLogLocalDataSource receives. Its three mappers take no
        // inputs and are built fresh for it.
        return EventUploaderImpl(
            prefs,
            gateway, logTaskRemoteMapper, logDayRemoteMapper,
            eventInfoRemoteMapper
        )
    }

    @Provides
    @Singleton
    fun provideTasksRepository(
        tasksLocalDataSource: TasksLocalDataSource,
        currentTaskDataSource: TaskDataSource,
        tasksRemoteDataSource: TasksRemoteDataSource,
        watcherUploadTaskModel: UploadingTasksTracker,
        downloadTaskDataSource: UrlBuilder,
        schedulersProvider: SchedulerProvider,
        prefs: AppPreferences
    ): TaskLocalDataSource {
        // The constructor takes prefs before schedulersProvider, the reverse of this method's
        // parameters; Dagger resolves parameters by type, so only this call fixes the order.
        return TasksRepositoryImpl(
            tasksLocalDataSource, currentTaskDataSource,
            tasksRemoteDataSource, watcherUploadTaskModel,
            downloadTaskDataSource, prefs, schedulersProvider
        )
    }

    /**
     * ImageRepository is the import alias for app.tasks.FileManager, the bound type. The
     * fileManager parameter is app.media.FileManager, a different type used as an input. Changing
     * either import changes which binding is meant.
     */
    @Provides
    @Singleton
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

    @Provides
    @Singleton
    fun provideDomainNameRepository(
        prefs: AppPreferences, domainNameApi: AccountApi,
        responseHelper: ErrorResponseMapper
    ): EmailApi {
        // The only provider here built on AccountApi instead of ApiCallHandler; it shares the
        // ErrorResponseMapper singleton.
        return DomainRepositoryImpl(prefs, domainNameApi, responseHelper)
    }

    @Provides
    @Singleton
    fun provideLocationRepository(prefs: AppPreferences, gateway: ApiCallHandler): ReportApi {
        // ReportApi is bound to ReportApiImpl over the shared prefs and gateway.
        return ReportApiImpl(prefs, gateway)
    }

    @Provides
    @Singleton
    fun provideAuthRepository(prefs: AppPreferences, gateway: ApiCallHandler): CommentsService {
        // CommentsService is bound to CommentsRemoteDataSource over the same pair.
        return CommentsRemoteDataSource(prefs, gateway)
    }

    @Provides
    @Singleton
    fun provideProfileRepository(
        prefs: AppPreferences,
        gateway: ApiCallHandler,
        roomDatabase: AppRoomDataBase
    ): CrmDataSource {
        // Only the clients DAO is passed on. CurrentTaskRepository and TaskRepositoryImpl take
        // clientsDao from the same database object too.
        return CrmRepositoryImpl(prefs, gateway, roomDatabase.clientsDao())
    }

    @Provides
    @Singleton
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
        // The database itself is not passed on, only its sorting-filter and clients DAOs. The
        // caches go in as breadCrumbsInnerFormCache then tasksLocalCache, the reverse of the
        // parameters, as the constructor requires.
        return CurrentTaskRepository(
            prefs, reportFormToModelMapper, baseMapperDelegate,
            updateTasksModelMapper, currentTaskToModelMapper,
            roomDatabase.sortingFilterDao(), roomDatabase.clientsDao(),
            breadCrumbsInnerFormCache, tasksLocalCache, fileManager
        )
    }

    @Provides
    @Singleton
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
        // Thirteen arguments, three of them DAOs (clients, sorting filter, assets) from one
        // database object. epicRemoteMapper before taskEntityMapper and fusedLocationManager
        // before prefs follow the constructor, not this method's parameter list.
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

    @Provides
    @Singleton
    fun provideWatcherUploadTaskModel(): UploadingTasksTracker {
        // Because it is @Singleton, UpdateTaskRepository and TasksRepositoryImpl receive this one
        // tracker; without the scope each would get its own instance.
        return UploadingTasksTracker()
    }

    @Provides
    fun provideTaskAudioRecorder(): AudioRecorder = AudioRecorder()

    @Provides
    fun provideTaskAudioPlayer(directoryProvider: DirectoryProvider): AudioPlayer = AudioPlayer(directoryProvider)

    // The mappers hold no state, so each injection gets its own.

    @Provides
    fun provideResultTypeMapper() = ResultTypeMapper()

    @Provides
    fun provideReportFormFieldTypeMapper() = ReportFormFieldTypeMapper()

    /**
     * Gets its own ResultTypeMapper, separate from the one TaskFormResultResponseMapper receives.
     */
    @Provides
    fun provideTaskFormResultRequestMapper(resultTypeMapper: ResultTypeMapper) =
        TaskFormResultRequestMapper(resultTypeMapper)

    @Provides
    fun provideTaskFormResultResponseMapper(resultTypeMapper: ResultTypeMapper) =
        TaskFormResultResponseMapper(resultTypeMapper)

    /**
     * Takes the graph's Gson binding, the same one ApiServiceFactory is built with.
     */
    @Provides
    fun provideSystemInfoUserMapper(gson: Gson) = SystemInfoUserMapper(gson)

    @Provides
    fun provideGeoSettingsMapper(gson: Gson) = GeoSettingsMapper(gson)

    @Provides
    fun provideLogTaskMapper() = LogTaskMapper()

    @Provides
    fun provideLogDayMapper() = LogDayMapper()

    @Provides
    fun provideEventInfoRemoteMapper() = EventInfoRemoteMapper()

    @Provides
    fun provideTaskFormResultUiMapper() = TaskFormResultUiMapper()

    /**
     * Built from the TaskStatusMapper binding plus fresh ResultTypeMapper and
     * ReportFormFieldTypeMapper instances.
     */
    @Provides
    fun provideRemoteToDomainMapper(
        taskStatusMapper: TaskStatusMapper,
        resultTypeMapper: ResultTypeMapper,
        reportFormFieldTypeMapper: ReportFormFieldTypeMapper
    ) = RemoteToDomainMapper(taskStatusMapper, resultTypeMapper, reportFormFieldTypeMapper)

    /**
     * Each injection builds a chain of three new objects: a ResultTypeMapper, the
     * TaskFormResultResponseMapper wrapping it, and this mapper; TaskStatusMapper comes from its
     * own binding.
     */
    @Provides
    fun provideUpdateTasksModelMapper(
        formResultToEntityMapper: TaskFormResultResponseMapper,
        taskStatusMapper: TaskStatusMapper
    ) = UpdateTasksModelMapper(formResultToEntityMapper, taskStatusMapper)

    @Provides
    fun provideTaskEntityToUiMapper() = TaskEntityToUiMapper()

    @Provides
    fun provideTaskDomainToUiMapper() = TaskDomainToUiMapper()

    /**
     * ReportFormMapper is the alias for mapper.ReportFormMapper2. This binding serves both
     * TaskRepositoryImpl and SyncResponseMapper, each with its own instance.
     */
    @Provides
    fun provideReportFormMapper() = ReportFormMapper()

    /**
     * EpicStatusMapper comes from its own binding; EpicMapper goes to TaskRepositoryImpl.
     */
    @Provides
    fun provideEpicMapper(epicStatusMapper: EpicStatusMapper) = EpicMapper(epicStatusMapper)

    @Provides
    fun provideUserMapper() = UserMapper()

    /**
     * TaskMapper is consumed by SyncResponseMapper as its first mapper.
     */
    @Provides
    fun provideTaskMapper(taskStatusMapper: TaskStatusMapper) = TaskMapper(taskStatusMapper)

    @Provides
    fun provideReportFormGroupMapper() = ReportFormGroupMapper()

    /**
     * Wraps a fresh ReportFormFieldTypeMapper, separate from the one RemoteToDomainMapper
     * receives.
     */
    @Provides
    fun provideReportFormFieldMapper(reportFormFieldTypeMapper: ReportFormFieldTypeMapper) =
        ReportFormFieldMapper(reportFormFieldTypeMapper)

    @Provides
    fun provideReportFormFieldPropertyMapper() = ReportFormFieldPropertyMapper()

    @Provides
    fun provideReportFormValueMapper() = ReportFormValueMapper()

    @Provides
    fun provideLocationMapper() = LocationMapper()

    @Provides
    fun providePropertyMapper() = PropertyMapper()

    @Provides
    fun provideAssetRemoteMapper() = AssetRemoteMapper()

    @Provides
    fun provideContactsItemMapper() = ContactsItemMapper()

    @Provides
    fun provideClientMapper() = ClientMapper()

    @Provides
    fun provideReportFormFieldPropertyConnectionMapper() = ReportFormFieldPropertyConnectionMapper()

    /**
     * Aggregates twelve per-entity mappers. Since none is scoped, building one SyncResponseMapper
     * creates all twelve plus their inner ones, such as the TaskStatusMapper inside TaskMapper.
     * TaskRepositoryImpl, a singleton, holds the one built for it.
     */
    @Provides
    fun provideSyncResponseMapper(
        taskRemoteMapper: TaskMapper,
        reportFormRemoteMapper: ReportFormMapper,
        reportFormGroupRemoteMapper: ReportFormGroupMapper,
        reportFormFieldRemoteMapper: ReportFormFieldMapper,
        reportFormFieldPropertyRemoteMapper: ReportFormFieldPropertyMapper,
        reportFormValueRemoteMapper: ReportFormValueMapper,
        locationRemoteMapper: LocationMapper,
        propertyRemoteMapper: PropertyMapper,
        assetsItemRemoteMapper: AssetRemoteMapper,
        contactsItemRemoteMapper: ContactsItemMapper,
        clientsItemRemoteMapper: ClientMapper,
        reportFormFieldPropertyConnectionRemoteMapper: ReportFormFieldPropertyConnectionMapper
    ) = SyncResponseMapper(
        taskRemoteMapper, reportFormRemoteMapper, reportFormGroupRemoteMapper,
        reportFormFieldRemoteMapper, reportFormFieldPropertyRemoteMapper, reportFormValueRemoteMapper,
        locationRemoteMapper, propertyRemoteMapper, assetsItemRemoteMapper,
        contactsItemRemoteMapper, clientsItemRemoteMapper, reportFormFieldPropertyConnectionRemoteMapper
    )

    /**
     * One factory for the whole graph, so the Retrofit it builds is shared by every ApiCallHandler.
     */
    @Provides
    @Singleton
    fun provideServiceGenerator(
        gson: Gson,
        prefs: AppPreferences,
        context: Context,
        authenticator: TokenAuthenticator
    ) = ApiServiceFactory(gson, prefs, context, authenticator)
}

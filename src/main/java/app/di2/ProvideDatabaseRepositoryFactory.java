/*
 * Dagger factory for TasksLocalDataSource that holds one Provider for each of eleven dependencies,
 * from the Room database and local cache through the mappers, file manager, preferences and
 * location source. Each get() pulls a value from every provider in declaration order and passes
 * them by position to RepositoryModule.provideTasksLocalDataSource through the static
 * provideDatabaseRepository. The constructor, create and the static method take these dependencies
 * in the same order, and that order must match the module method's parameters. A null result from
 * the module raises NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import app.cache.TasksLocalCache;
import dagger.internal.Preconditions;
import app.media.FileManager;
import app.prefs.AppPreferences;
import app.di.context.FusedLocationSource;
import app.repository2.TasksLocalDataSource;
import mapper.EpicMapper;
import mapper.ReportFormMapper;
import mapper.SyncResponseMapper;
import mapper.TaskDomainToUiMapper;
import mapper.TaskStatusMapper;
import mapper.UserMapper;
import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase;
import javax.inject.Provider;

public final class ProvideDatabaseRepositoryFactory implements Factory<TasksLocalDataSource> {
    /**
     * Module whose provideTasksLocalDataSource does the actual construction; it is kept for every
     * get() call.
     */
    private final RepositoryModule module;
    /**
     * Providers are kept unresolved, so nothing is built until get() runs; because Java evaluates
     * arguments left to right, the database is obtained first and the task status mapper last.
     */
    private final Provider<AppRoomDataBase> roomDataBaseProvider;
    private final Provider<TasksLocalCache> localCacheProvider;
    private final Provider<ReportFormMapper> reportFormMapperProvider;
    private final Provider<FileManager> fileManagerProvider;
    private final Provider<SyncResponseMapper> syncResponseMapperProvider;
    private final Provider<TaskDomainToUiMapper> taskDomainToUiMapperProvider;
    private final Provider<EpicMapper> epicMapperProvider;
    private final Provider<UserMapper> userMapperProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<FusedLocationSource> fusedLocationSourceProvider;
    private final Provider<TaskStatusMapper> taskStatusMapperProvider;

    /**
     * Stores each argument as given, with no null checks, so a null provider only fails later when
     * get() calls it.
     */
    public ProvideDatabaseRepositoryFactory(RepositoryModule module,
                                             Provider<AppRoomDataBase> roomDataBaseProvider,
                                             Provider<TasksLocalCache> localCacheProvider,
                                             Provider<ReportFormMapper> reportFormMapperProvider,
                                             Provider<FileManager> fileManagerProvider,
                                             Provider<SyncResponseMapper> syncResponseMapperProvider,
                                             Provider<TaskDomainToUiMapper> taskDomainToUiMapperProvider,
                                             Provider<EpicMapper> epicMapperProvider,
                                             Provider<UserMapper> userMapperProvider,
                                             Provider<AppPreferences> appPreferencesProvider,
                                             Provider<FusedLocationSource> fusedLocationSourceProvider,
                                             Provider<TaskStatusMapper> taskStatusMapperProvider) {
        this.module = module;
        this.roomDataBaseProvider = roomDataBaseProvider;
        this.localCacheProvider = localCacheProvider;
        this.reportFormMapperProvider = reportFormMapperProvider;
        this.fileManagerProvider = fileManagerProvider;
        this.syncResponseMapperProvider = syncResponseMapperProvider;
        this.taskDomainToUiMapperProvider = taskDomainToUiMapperProvider;
        this.epicMapperProvider = epicMapperProvider;
        this.userMapperProvider = userMapperProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.fusedLocationSourceProvider = fusedLocationSourceProvider;
        this.taskStatusMapperProvider = taskStatusMapperProvider;
    }

    @Override public TasksLocalDataSource get() {
        // One call resolves all eleven providers before the module runs; if any provider throws,
        // the module method is never reached.
        return provideDatabaseRepository(module, roomDataBaseProvider.get(), localCacheProvider.get(), reportFormMapperProvider.get(), fileManagerProvider.get(), syncResponseMapperProvider.get(), taskDomainToUiMapperProvider.get(), epicMapperProvider.get(), userMapperProvider.get(), appPreferencesProvider.get(), fusedLocationSourceProvider.get(), taskStatusMapperProvider.get());
    }

    /**
     * Static entry point that forwards its twelve arguments unchanged to the constructor, so a
     * component can build the factory without calling new.
     */
    public static ProvideDatabaseRepositoryFactory create(RepositoryModule module, Provider<AppRoomDataBase> roomDataBaseProvider,
                                                          Provider<TasksLocalCache> localCacheProvider, Provider<ReportFormMapper> reportFormMapperProvider, Provider<FileManager> fileManagerProvider,
                                                          Provider<SyncResponseMapper> syncResponseMapperProvider, Provider<TaskDomainToUiMapper> taskDomainToUiMapperProvider, Provider<EpicMapper> epicMapperProvider,
                                                          Provider<UserMapper> userMapperProvider, Provider<AppPreferences> appPreferencesProvider, Provider<FusedLocationSource> fusedLocationSourceProvider,
                                                          Provider<TaskStatusMapper> taskStatusMapperProvider) {
        return new ProvideDatabaseRepositoryFactory(module, roomDataBaseProvider, localCacheProvider, reportFormMapperProvider, fileManagerProvider, syncResponseMapperProvider, taskDomainToUiMapperProvider, epicMapperProvider, userMapperProvider, appPreferencesProvider, fusedLocationSourceProvider, taskStatusMapperProvider);
    }

    /**
     * Usable without a factory instance when the dependencies are already at hand; its parameters
     * map one to one, in the same order, onto provideTasksLocalDataSource.
     */
    public static TasksLocalDataSource provideDatabaseRepository(RepositoryModule module, AppRoomDataBase roomDataBase,
                                                                 TasksLocalCache localCache, ReportFormMapper reportFormMapper,
                                                                 FileManager fileManager, SyncResponseMapper syncResponseMapper,
                                                                 TaskDomainToUiMapper taskDomainToUiMapper, EpicMapper epicMapper,
                                                                 UserMapper userMapper, AppPreferences appPreferences,
                                                                 FusedLocationSource fusedLocationSource, TaskStatusMapper taskStatusMapper) {
        // checkNotNullFromProvides passes a non-null value through unchanged and throws
        // NullPointerException otherwise, so a module method that returns null fails here rather
        // than where the value is used.
        return Preconditions.checkNotNullFromProvides(module.provideTasksLocalDataSource(roomDataBase, localCache, reportFormMapper, fileManager, syncResponseMapper, taskDomainToUiMapper,
                epicMapper, userMapper, appPreferences, fusedLocationSource, taskStatusMapper));
    }
}

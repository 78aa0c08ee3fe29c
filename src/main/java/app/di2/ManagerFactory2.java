/*
 * Assembles a TaskDataSource from nine dependencies: the AppRoomDataBase, AppPreferences, four
 * mappers, two caches and a FileManager. Each comes from its own injected provider. get() passes
 * them in constructor order to RepositoryModule.provideCurrentTaskDataSource through the static
 * provideManager, which turns a null module result into a NullPointerException. Providers and
 * module parameters are matched purely by position, so a new dependency must be placed
 * consistently in the fields, constructor, create, provideManager and get.
 */
package app.di2;

import app.media.FileManager;
import app.prefs.AppPreferences;
import app.tasks.TaskDataSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mapper.RemoteToDomainMapper;
import mapper.TaskEntityToUiMapper;
import mapper.TaskFormResultUiMapper;
import mapper.UpdateTasksModelMapper;
import taskcache.BreadCrumbsInnerFormCache;
import taskcache.TasksLocalCache;
import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase;

public final class ManagerFactory2 implements Provider {
  private final RepositoryModule module;

  private final Provider<AppRoomDataBase> databaseProvider;

  private final Provider<AppPreferences> configProvider;

  /**
   * The numbered providers follow provideManager's parameter order: first through fourth feed the
   * four mappers, fifth and sixth the two caches, and seventh the FileManager.
   */
  private final Provider<TaskFormResultUiMapper> firstProvider;

  private final Provider<RemoteToDomainMapper> secondProvider;

  private final Provider<UpdateTasksModelMapper> thirdProvider;

  private final Provider<TaskEntityToUiMapper> fourthProvider;

  private final Provider<TasksLocalCache> fifthProvider;

  private final Provider<BreadCrumbsInnerFormCache> sixthProvider;

  private final Provider<FileManager> seventhProvider;

  /**
   * No argument is checked for null here; a null provider only fails when get() dereferences it.
   */
  public ManagerFactory2(RepositoryModule module, Provider<AppRoomDataBase> databaseProvider,
      Provider<AppPreferences> configProvider,
      Provider<TaskFormResultUiMapper> firstProvider,
      Provider<RemoteToDomainMapper> secondProvider,
      Provider<UpdateTasksModelMapper> thirdProvider,
      Provider<TaskEntityToUiMapper> fourthProvider,
      Provider<TasksLocalCache> fifthProvider,
      Provider<BreadCrumbsInnerFormCache> sixthProvider,
      Provider<FileManager> seventhProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.configProvider = configProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
    this.seventhProvider = seventhProvider;
  }

  public static ManagerFactory2 create(RepositoryModule module,
      Provider<AppRoomDataBase> databaseProvider,
      Provider<AppPreferences> configProvider,
      Provider<TaskFormResultUiMapper> firstProvider,
      Provider<RemoteToDomainMapper> secondProvider,
      Provider<UpdateTasksModelMapper> thirdProvider,
      Provider<TaskEntityToUiMapper> fourthProvider,
      Provider<TasksLocalCache> fifthProvider,
      Provider<BreadCrumbsInnerFormCache> sixthProvider,
      Provider<FileManager> seventhProvider) {
    return new ManagerFactory2(module, databaseProvider, configProvider, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider);
  }

  /**
   * Static, so the construction can run with already resolved arguments and without a factory
   * instance.
   */
  public static TaskDataSource provideManager(RepositoryModule module, AppRoomDataBase base,
      AppPreferences config, TaskFormResultUiMapper formResultMapper,
      RemoteToDomainMapper remoteMapper, UpdateTasksModelMapper updateMapper,
      TaskEntityToUiMapper entityMapper, TasksLocalCache cache, BreadCrumbsInnerFormCache formCache,
      FileManager fileManager) {
    return Preconditions.checkNotNullFromProvides(module.provideCurrentTaskDataSource(base, config, formResultMapper, remoteMapper, updateMapper, entityMapper, cache, formCache, fileManager));
  }

  @Override
  public TaskDataSource get() {
    // Every call queries all nine providers anew, so this class itself shares no state between
    // results.
    return provideManager(module, databaseProvider.get(), configProvider.get(), firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get(), seventhProvider.get());
  }
}

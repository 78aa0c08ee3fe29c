/*
 * Builds a TaskViewModel for Dagger from thirteen dependencies through
 * ScreenProvidersModule.provideTasksListInteractor. create() or the constructor stores the module
 * and one provider per dependency. get() resolves them and hands the values to the static
 * provideScheduler, which applies the non-null check. DatabaseFactory produces the
 * TaskListInteractor input and NavigatorFactory the TaskDateHelper input, while the resulting
 * TaskViewModel is one of DownloaderFactory's inputs.
 */
package app.di.providers3;

import app.tasks.ui.TaskViewModel;

import app.tasks3.TasksRefresher;
import app.tasks3.TaskListInteractor;
import app.tasks3.TaskSchedulingHolder;
import app.tasks3.TaskListUseCase;
import app.tasks3.TaskDateHelper;

import app.injection2.TaskUploadRepository;

import app.task.status.TaskStatusInteractor;

import app.sync.NetworkStateMerger;

import app.tasks.TaskLocalDataSource;
import app.tasks.TaskDataSource;

import app.date.TaskDateLocalizer;

import app.repository2.RecordingDataSource;

import app.schedule.SchedulerProvider;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SchedulerFactory implements Factory<TaskViewModel> {
  private final ScreenProvidersModule module;

  /**
   * configProvider supplies the SchedulerProvider, the first argument after the module; the later
   * fields follow the constructor's order through hostProvider for RecordingDataSource.
   */
  private final Provider<SchedulerProvider> configProvider;

  private final Provider<TaskLocalDataSource> storeProvider;

  /**
   * databaseProvider supplies a TaskListInteractor, the type DatabaseFactory builds; if it is
   * bound to that factory, resolving it also resolves that factory's seven providers.
   */
  private final Provider<TaskListInteractor> databaseProvider;

  private final Provider<TasksRefresher> storageProvider;

  private final Provider<TaskSchedulingHolder> policyProvider;

  private final Provider<TaskStatusInteractor> clockProvider;

  private final Provider<NetworkStateMerger> networkProvider;

  private final Provider<TaskDataSource> cacheProvider;

  private final Provider<TaskListUseCase> sinkProvider;

  /**
   * queueProvider supplies the TaskDateHelper, the type NavigatorFactory builds.
   */
  private final Provider<TaskDateHelper> queueProvider;

  private final Provider<TaskDateLocalizer> pathProvider;

  private final Provider<TaskUploadRepository> settingsProvider;

  private final Provider<RecordingDataSource> hostProvider;

  public SchedulerFactory(ScreenProvidersModule module,
      Provider<SchedulerProvider> configProvider,
      Provider<TaskLocalDataSource> storeProvider,
      Provider<TaskListInteractor> databaseProvider,
      Provider<TasksRefresher> storageProvider,
      Provider<TaskSchedulingHolder> policyProvider,
      Provider<TaskStatusInteractor> clockProvider,
      Provider<NetworkStateMerger> networkProvider,
      Provider<TaskDataSource> cacheProvider,
      Provider<TaskListUseCase> sinkProvider,
      Provider<TaskDateHelper> queueProvider,
      Provider<TaskDateLocalizer> pathProvider,
      Provider<TaskUploadRepository> settingsProvider,
      Provider<RecordingDataSource> hostProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.databaseProvider = databaseProvider;
    this.storageProvider = storageProvider;
    this.policyProvider = policyProvider;
    this.clockProvider = clockProvider;
    this.networkProvider = networkProvider;
    this.cacheProvider = cacheProvider;
    this.sinkProvider = sinkProvider;
    this.queueProvider = queueProvider;
    this.pathProvider = pathProvider;
    this.settingsProvider = settingsProvider;
    this.hostProvider = hostProvider;
  }

  @Override
  public TaskViewModel get() {
    // Each call queries all thirteen providers left to right; an exception from any of them aborts
    // the call before the module method runs.
    return provideScheduler(module, configProvider.get(), storeProvider.get(), databaseProvider.get(), storageProvider.get(), policyProvider.get(), clockProvider.get(), networkProvider.get(), cacheProvider.get(), sinkProvider.get(), queueProvider.get(), pathProvider.get(), settingsProvider.get(), hostProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It keeps the providers unresolved, so
   * nothing is built until get() is called.
   */
  public static SchedulerFactory create(ScreenProvidersModule module,
      Provider<SchedulerProvider> configProvider,
      Provider<TaskLocalDataSource> storeProvider,
      Provider<TaskListInteractor> databaseProvider,
      Provider<TasksRefresher> storageProvider,
      Provider<TaskSchedulingHolder> policyProvider,
      Provider<TaskStatusInteractor> clockProvider,
      Provider<NetworkStateMerger> networkProvider,
      Provider<TaskDataSource> cacheProvider,
      Provider<TaskListUseCase> sinkProvider,
      Provider<TaskDateHelper> queueProvider,
      Provider<TaskDateLocalizer> pathProvider,
      Provider<TaskUploadRepository> settingsProvider,
      Provider<RecordingDataSource> hostProvider) {
    return new SchedulerFactory(module, configProvider, storeProvider, databaseProvider, storageProvider, policyProvider, clockProvider, networkProvider, cacheProvider, sinkProvider, queueProvider, pathProvider, settingsProvider, hostProvider);
  }

  public static TaskViewModel provideScheduler(ScreenProvidersModule module,
      SchedulerProvider config, TaskLocalDataSource store, TaskListInteractor database,
      TasksRefresher storage, TaskSchedulingHolder policy, TaskStatusInteractor clock,
      NetworkStateMerger network, TaskDataSource cache, TaskListUseCase sink,
      TaskDateHelper queue, TaskDateLocalizer path, TaskUploadRepository settings,
      RecordingDataSource host) {
    // Arguments reach provideTasksListInteractor in the same positions as the constructor's
    // providers; a null return raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideTasksListInteractor(config, store, database, storage, policy, clock, network, cache, sink, queue, path, settings, host));
  }
}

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

import k8.b_2;

import m9.a_2;

/**
 * Supplies TaskViewModel from the module's provideTasksListInteractor. Its thirteen field names do
 * not describe their types.
 */
public final class SchedulerFactory implements a_2<TaskViewModel> {
  private final ScreenProvidersModule module;

  private final a_2<SchedulerProvider> configProvider;

  private final a_2<TaskLocalDataSource> storeProvider;

  private final a_2<TaskListInteractor> databaseProvider;

  private final a_2<TasksRefresher> storageProvider;

  private final a_2<TaskSchedulingHolder> policyProvider;

  private final a_2<TaskStatusInteractor> clockProvider;

  private final a_2<NetworkStateMerger> networkProvider;

  private final a_2<TaskDataSource> cacheProvider;

  private final a_2<TaskListUseCase> sinkProvider;

  private final a_2<TaskDateHelper> queueProvider;

  private final a_2<TaskDateLocalizer> pathProvider;

  private final a_2<TaskUploadRepository> settingsProvider;

  private final a_2<RecordingDataSource> hostProvider;

  /**
   * The order of the providers matches the parameters of provideScheduler and of the module
   * method. Several types also appear in MainServiceFactory, and each factory resolves them
   * separately.
   */
  public SchedulerFactory(ScreenProvidersModule module,
      a_2<SchedulerProvider> configProvider,
      a_2<TaskLocalDataSource> storeProvider,
      a_2<TaskListInteractor> databaseProvider,
      a_2<TasksRefresher> storageProvider,
      a_2<TaskSchedulingHolder> policyProvider,
      a_2<TaskStatusInteractor> clockProvider,
      a_2<NetworkStateMerger> networkProvider,
      a_2<TaskDataSource> cacheProvider,
      a_2<TaskListUseCase> sinkProvider,
      a_2<TaskDateHelper> queueProvider,
      a_2<TaskDateLocalizer> pathProvider,
      a_2<TaskUploadRepository> settingsProvider,
      a_2<RecordingDataSource> hostProvider) {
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
    // Each get() resolves all thirteen dependencies in declaration order before the module is
    // called.
    return provideScheduler(module, configProvider.get(), storeProvider.get(), databaseProvider.get(), storageProvider.get(), policyProvider.get(), clockProvider.get(), networkProvider.get(), cacheProvider.get(), sinkProvider.get(), queueProvider.get(), pathProvider.get(), settingsProvider.get(), hostProvider.get());
  }

  /**
   * Static creator with the same argument order as the constructor.
   */
  public static SchedulerFactory create(ScreenProvidersModule module,
      a_2<SchedulerProvider> configProvider,
      a_2<TaskLocalDataSource> storeProvider,
      a_2<TaskListInteractor> databaseProvider,
      a_2<TasksRefresher> storageProvider,
      a_2<TaskSchedulingHolder> policyProvider,
      a_2<TaskStatusInteractor> clockProvider,
      a_2<NetworkStateMerger> networkProvider,
      a_2<TaskDataSource> cacheProvider,
      a_2<TaskListUseCase> sinkProvider,
      a_2<TaskDateHelper> queueProvider,
      a_2<TaskDateLocalizer> pathProvider,
      a_2<TaskUploadRepository> settingsProvider,
      a_2<RecordingDataSource> hostProvider) {
    return new SchedulerFactory(module, configProvider, storeProvider, databaseProvider, storageProvider, policyProvider, clockProvider, networkProvider, cacheProvider, sinkProvider, queueProvider, pathProvider, settingsProvider, hostProvider);
  }

  /**
   * Static path that takes resolved values, for building without a factory instance.
   */
  public static TaskViewModel provideScheduler(ScreenProvidersModule module,
      SchedulerProvider config, TaskLocalDataSource store, TaskListInteractor database,
      TasksRefresher storage, TaskSchedulingHolder policy, TaskStatusInteractor clock,
      NetworkStateMerger network, TaskDataSource cache, TaskListUseCase sink,
      TaskDateHelper queue, TaskDateLocalizer path, TaskUploadRepository settings,
      RecordingDataSource host) {
    // The module's result always passes through b_2.c before it is returned.
    return b_2.c(module.provideTasksListInteractor(config, store, database, storage, policy, clock, network, cache, sink, queue, path, settings, host));
  }
}

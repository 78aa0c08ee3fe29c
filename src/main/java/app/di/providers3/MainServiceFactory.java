package app.di.providers3;

import app.task2.CancelTaskInteractor;

import app.tasks3.TaskListUseCase;

import app.injection2.TaskUploadRepository;

import app.repository2.RecordingDataSource;
import app.repository2.UpdateTaskRepository;

import mapper.TaskFormResultUiMapper;

import app.tasks.result.TaskResultUseCase;

import app.schedule.SchedulerProvider;

import app.tasks.TaskDataSource;
import app.tasks.TaskLocalDataSource;
import app.tasks.FileManager;
import app.tasks.TaskListApi;
import app.tasks.SyncController;
import app.tasks.UserDataSource;

import app.core.TimeTracker;

import app.date.DateFormatter;

import k8.b_2;

import m9.a_2;

/**
 * Builds a CancelTaskInteractor from the module's provideTaskUpdateUseCase. Several field names do
 * not match the type they hold, so go by the generic type when rewiring.
 */
public final class MainServiceFactory implements a_2<CancelTaskInteractor> {
  private final ScreenProvidersModule module;

  private final a_2<UpdateTaskRepository> updataManagerProvider;

  private final a_2<SchedulerProvider> schedulerProvider;

  private final a_2<TaskFormResultUiMapper> taskFormResultUiMapperProvider;

  private final a_2<TaskResultUseCase> taskResultMapperProvider;

  private final a_2<TaskDataSource> progressProvider;

  private final a_2<TaskListUseCase> tasksListInteractorProvider;

  private final a_2<TaskUploadRepository> taskSettingsCaseProvider;

  private final a_2<TaskLocalDataSource> reminderManagerProvider;

  private final a_2<FileManager> progressJobProvider;

  private final a_2<TimeTracker> providerProvider;

  private final a_2<DateFormatter> formatterProvider;

  private final a_2<TaskListApi> dataSourceProvider;

  private final a_2<SyncController> repositoryProvider;

  private final a_2<RecordingDataSource> loggerProvider;

  private final a_2<UserDataSource> userProvider;

  /**
   * Parameter order must match the order provideMainService passes them on to the module, because
   * callers pass providers by position.
   */
  public MainServiceFactory(ScreenProvidersModule module,
      a_2<UpdateTaskRepository> updataManagerProvider,
      a_2<SchedulerProvider> schedulerProvider,
      a_2<TaskFormResultUiMapper> taskFormResultUiMapperProvider,
      a_2<TaskResultUseCase> taskResultMapperProvider,
      a_2<TaskDataSource> progressProvider,
      a_2<TaskListUseCase> tasksListInteractorProvider,
      a_2<TaskUploadRepository> taskSettingsCaseProvider,
      a_2<TaskLocalDataSource> reminderManagerProvider,
      a_2<FileManager> progressJobProvider,
      a_2<TimeTracker> providerProvider,
      a_2<DateFormatter> formatterProvider,
      a_2<TaskListApi> dataSourceProvider,
      a_2<SyncController> repositoryProvider,
      a_2<RecordingDataSource> loggerProvider,
      a_2<UserDataSource> userProvider) {
    this.module = module;
    this.updataManagerProvider = updataManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.taskFormResultUiMapperProvider = taskFormResultUiMapperProvider;
    this.taskResultMapperProvider = taskResultMapperProvider;
    this.progressProvider = progressProvider;
    this.tasksListInteractorProvider = tasksListInteractorProvider;
    this.taskSettingsCaseProvider = taskSettingsCaseProvider;
    this.reminderManagerProvider = reminderManagerProvider;
    this.progressJobProvider = progressJobProvider;
    this.providerProvider = providerProvider;
    this.formatterProvider = formatterProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.loggerProvider = loggerProvider;
    this.userProvider = userProvider;
  }

  @Override
  public CancelTaskInteractor get() {
    // Every call asks all fifteen providers for a value again, so whether the result is shared or
    // new depends on those providers and on the module, not on this factory.
    return provideMainService(module, updataManagerProvider.get(), schedulerProvider.get(), taskFormResultUiMapperProvider.get(), taskResultMapperProvider.get(), progressProvider.get(), tasksListInteractorProvider.get(), taskSettingsCaseProvider.get(), reminderManagerProvider.get(), progressJobProvider.get(), providerProvider.get(), formatterProvider.get(), dataSourceProvider.get(), repositoryProvider.get(), loggerProvider.get(), userProvider.get());
  }

  /**
   * Static entry point that takes resolved values instead of providers, so the instance can be
   * built without creating a factory.
   */
  public static CancelTaskInteractor provideMainService(ScreenProvidersModule module,
      UpdateTaskRepository updataManager, SchedulerProvider schedulerProvider,
      TaskFormResultUiMapper taskFormResultUiMapper, TaskResultUseCase taskResultMapper,
      TaskDataSource progress, TaskListUseCase tasksListInteractor,
      TaskUploadRepository taskSettingsCase, TaskLocalDataSource reminderManager,
      FileManager progressJob, TimeTracker provider, DateFormatter formatter,
      TaskListApi dataSource, SyncController repository, RecordingDataSource logger,
      UserDataSource user) {
    // The module's return value is always passed through b_2.c before it is returned.
    return b_2.c(module.provideTaskUpdateUseCase(updataManager, schedulerProvider, taskFormResultUiMapper, taskResultMapper, progress, tasksListInteractor, taskSettingsCase, reminderManager, progressJob, provider, formatter, dataSource, repository, logger, user));
  }
}

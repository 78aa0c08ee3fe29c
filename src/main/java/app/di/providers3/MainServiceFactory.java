/*
 * Builds a CancelTaskInteractor for Dagger from fifteen dependencies through
 * ScreenProvidersModule.provideTaskUpdateUseCase. The constructor stores the module and one
 * provider per dependency. get() resolves them all and passes the values to the static
 * provideMainService, which applies Dagger's non-null check to the result. Among the inputs are a
 * TaskListApi, the type ConfigStoreFactory produces, and a TaskListUseCase, a type
 * SchedulerFactory also consumes.
 */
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

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainServiceFactory implements Factory<CancelTaskInteractor> {
  private final ScreenProvidersModule module;

  /**
   * updataManagerProvider supplies the UpdateTaskRepository that goes first to
   * provideTaskUpdateUseCase; the remaining fields follow the constructor's order, ending with
   * userProvider.
   */
  private final Provider<UpdateTaskRepository> updataManagerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<TaskFormResultUiMapper> taskFormResultUiMapperProvider;

  private final Provider<TaskResultUseCase> taskResultMapperProvider;

  private final Provider<TaskDataSource> progressProvider;

  private final Provider<TaskListUseCase> tasksListInteractorProvider;

  private final Provider<TaskUploadRepository> taskSettingsCaseProvider;

  private final Provider<TaskLocalDataSource> reminderManagerProvider;

  private final Provider<FileManager> progressJobProvider;

  /**
   * Holds a Provider<TimeTracker>, matching the provideMainService parameter named provider.
   */
  private final Provider<TimeTracker> providerProvider;

  private final Provider<DateFormatter> formatterProvider;

  private final Provider<TaskListApi> dataSourceProvider;

  private final Provider<SyncController> repositoryProvider;

  private final Provider<RecordingDataSource> loggerProvider;

  private final Provider<UserDataSource> userProvider;

  public MainServiceFactory(ScreenProvidersModule module,
      Provider<UpdateTaskRepository> updataManagerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TaskFormResultUiMapper> taskFormResultUiMapperProvider,
      Provider<TaskResultUseCase> taskResultMapperProvider,
      Provider<TaskDataSource> progressProvider,
      Provider<TaskListUseCase> tasksListInteractorProvider,
      Provider<TaskUploadRepository> taskSettingsCaseProvider,
      Provider<TaskLocalDataSource> reminderManagerProvider,
      Provider<FileManager> progressJobProvider,
      Provider<TimeTracker> providerProvider,
      Provider<DateFormatter> formatterProvider,
      Provider<TaskListApi> dataSourceProvider,
      Provider<SyncController> repositoryProvider,
      Provider<RecordingDataSource> loggerProvider,
      Provider<UserDataSource> userProvider) {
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
    // All fifteen providers are queried on each call, left to right in constructor order; an
    // exception from one leaves the later ones unqueried, and no interactor is built.
    return provideMainService(module, updataManagerProvider.get(), schedulerProvider.get(), taskFormResultUiMapperProvider.get(), taskResultMapperProvider.get(), progressProvider.get(), tasksListInteractorProvider.get(), taskSettingsCaseProvider.get(), reminderManagerProvider.get(), progressJobProvider.get(), providerProvider.get(), formatterProvider.get(), dataSourceProvider.get(), repositoryProvider.get(), loggerProvider.get(), userProvider.get());
  }

  /**
   * Can be called directly with already resolved instances. Arguments go to the module in the same
   * positions, so adding a dependency means changing the constructor, the fields, get() and this
   * signature together.
   */
  public static CancelTaskInteractor provideMainService(ScreenProvidersModule module,
      UpdateTaskRepository updataManager, SchedulerProvider schedulerProvider,
      TaskFormResultUiMapper taskFormResultUiMapper, TaskResultUseCase taskResultMapper,
      TaskDataSource progress, TaskListUseCase tasksListInteractor,
      TaskUploadRepository taskSettingsCase, TaskLocalDataSource reminderManager,
      FileManager progressJob, TimeTracker provider, DateFormatter formatter,
      TaskListApi dataSource, SyncController repository, RecordingDataSource logger,
      UserDataSource user) {
    // A null CancelTaskInteractor from the module raises NullPointerException instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideTaskUpdateUseCase(updataManager, schedulerProvider, taskFormResultUiMapper, taskResultMapper, progress, tasksListInteractor, taskSettingsCase, reminderManager, progressJob, provider, formatter, dataSource, repository, logger, user));
  }
}

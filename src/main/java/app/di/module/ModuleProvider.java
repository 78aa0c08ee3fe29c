/*
 * Supplies a CancelTaskInteractor by handing fifteen dependencies to TaskModule's
 * provideCancelTaskInteractor. These cover repositories, data sources, use cases, scheduling,
 * files, time, dates, the task list API and sync. The constructor only stores the providers. get()
 * draws one value from each provider and passes them, together with the module, to the static
 * provideCancelTaskInteractor. That static method can also be used on its own by anyone holding
 * the module and the dependencies.
 */
package app.di.module;

import app.core.TimeTracker;
import app.date.DateFormatter;
import app.task2.CancelTaskInteractor;
import mapper.TaskFormResultUiMapper;
import app.tasks.result.TaskResultUseCase;
import app.schedule.SchedulerProvider;
import app.repository2.RecordingDataSource;
import app.repository2.UpdateTaskRepository;
import app.tasks.FileManager;
import app.tasks.SyncController;
import app.tasks.TaskDataSource;
import app.tasks.TaskListApi;
import app.tasks.TaskLocalDataSource;
import app.tasks.UserDataSource;
import app.injection2.TaskUploadRepository;
import app.tasks3.TaskListUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ModuleProvider implements Factory {
  /**
   * This module is held for the factory's lifetime and passed to every provideCancelTaskInteractor
   * call. Only the provided dependencies are fetched anew.
   */
  private final TaskModule module;

  private final Provider<UpdateTaskRepository> updateTaskRepositoryProvider;

  private final Provider<TaskFormResultUiMapper> taskResultMapperProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<TaskResultUseCase> taskResultUseCaseProvider;

  private final Provider<TaskDataSource> remoteTaskDataSourceProvider;

  private final Provider<TaskListUseCase> taskListUseCaseProvider;

  private final Provider<TaskUploadRepository> uploadRepositoryProvider;

  private final Provider<TaskLocalDataSource> localTaskDataSourceProvider;

  private final Provider<FileManager> fileManagerProvider;

  private final Provider<TimeTracker> timeTrackerProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<TaskListApi> taskListApiProvider;

  private final Provider<SyncController> syncControllerProvider;

  private final Provider<RecordingDataSource> recordingDataSourceProvider;

  private final Provider<UserDataSource> userDataSourceProvider;

  /**
   * Storing the providers calls none of them. Nothing is built, and no provider runs, until get()
   * is called.
   */
  public ModuleProvider(TaskModule module,
      Provider<UpdateTaskRepository> updateTaskRepositoryProvider,
      Provider<TaskFormResultUiMapper> taskResultMapperProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<TaskResultUseCase> taskResultUseCaseProvider,
      Provider<TaskDataSource> remoteTaskDataSourceProvider,
      Provider<TaskListUseCase> taskListUseCaseProvider,
      Provider<TaskUploadRepository> uploadRepositoryProvider,
      Provider<TaskLocalDataSource> localTaskDataSourceProvider,
      Provider<FileManager> fileManagerProvider, Provider<TimeTracker> timeTrackerProvider,
      Provider<DateFormatter> dateFormatterProvider, Provider<TaskListApi> taskListApiProvider,
      Provider<SyncController> syncControllerProvider,
      Provider<RecordingDataSource> recordingDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    this.module = module;
    this.updateTaskRepositoryProvider = updateTaskRepositoryProvider;
    this.taskResultMapperProvider = taskResultMapperProvider;
    this.schedulerProvider = schedulerProvider;
    this.taskResultUseCaseProvider = taskResultUseCaseProvider;
    this.remoteTaskDataSourceProvider = remoteTaskDataSourceProvider;
    this.taskListUseCaseProvider = taskListUseCaseProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.localTaskDataSourceProvider = localTaskDataSourceProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.timeTrackerProvider = timeTrackerProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.taskListApiProvider = taskListApiProvider;
    this.syncControllerProvider = syncControllerProvider;
    this.recordingDataSourceProvider = recordingDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  /**
   * Each call invokes all fifteen providers, left to right in argument order as Java evaluates
   * them, and then builds a new interactor. A provider with side effects or a high cost pays that
   * on every get().
   */
  @Override
  public CancelTaskInteractor get() {
    // The argument order here must match the parameter order of provideCancelTaskInteractor
    // position by position. That order in turn must match the module method's parameters.
    return provideCancelTaskInteractor(module, updateTaskRepositoryProvider.get(), taskResultMapperProvider.get(), schedulerProvider.get(), taskResultUseCaseProvider.get(), remoteTaskDataSourceProvider.get(), taskListUseCaseProvider.get(), uploadRepositoryProvider.get(), localTaskDataSourceProvider.get(), fileManagerProvider.get(), timeTrackerProvider.get(), dateFormatterProvider.get(), taskListApiProvider.get(), syncControllerProvider.get(), recordingDataSourceProvider.get(), userDataSourceProvider.get());
  }

  /**
   * Inside this static method, schedulerProvider is the SchedulerProvider parameter, not the
   * Provider field of the same name. The field cannot be reached from static code anyway. The
   * result is null-checked, so a null from the module surfaces as NullPointerException here.
   */
  public static CancelTaskInteractor provideCancelTaskInteractor(TaskModule instance,
      UpdateTaskRepository updateTaskRepository, TaskFormResultUiMapper taskResultMapper,
      SchedulerProvider schedulerProvider, TaskResultUseCase taskResultUseCase,
      TaskDataSource remoteTaskDataSource, TaskListUseCase taskListUseCase,
      TaskUploadRepository uploadRepository, TaskLocalDataSource localTaskDataSource,
      FileManager fileManager, TimeTracker timeTracker, DateFormatter dateFormatter,
      TaskListApi taskListApi, SyncController syncController,
      RecordingDataSource recordingDataSource, UserDataSource userDataSource) {
    // The module's result is passed through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCancelTaskInteractor(updateTaskRepository, taskResultMapper, schedulerProvider, taskResultUseCase, remoteTaskDataSource, taskListUseCase, uploadRepository, localTaskDataSource, fileManager, timeTracker, dateFormatter, taskListApi, syncController, recordingDataSource, userDataSource));
  }
}

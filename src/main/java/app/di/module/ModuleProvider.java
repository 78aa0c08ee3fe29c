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

/**
 * Provider for CancelTaskInteractor; TaskModule builds it from sixteen injected dependencies.
 */
public final class ModuleProvider implements m9.a_2 {
  /**
   * The module instance is held directly rather than through a provider, so every call uses the
   * same module.
   */
  private final TaskModule module;

  private final m9.a_2<UpdateTaskRepository> updateTaskRepositoryProvider;

  private final m9.a_2<TaskFormResultUiMapper> taskResultMapperProvider;

  private final m9.a_2<SchedulerProvider> schedulerProvider;

  private final m9.a_2<TaskResultUseCase> taskResultUseCaseProvider;

  private final m9.a_2<TaskDataSource> remoteTaskDataSourceProvider;

  private final m9.a_2<TaskListUseCase> taskListUseCaseProvider;

  private final m9.a_2<TaskUploadRepository> uploadRepositoryProvider;

  private final m9.a_2<TaskLocalDataSource> localTaskDataSourceProvider;

  private final m9.a_2<FileManager> fileManagerProvider;

  private final m9.a_2<TimeTracker> timeTrackerProvider;

  private final m9.a_2<DateFormatter> dateFormatterProvider;

  private final m9.a_2<TaskListApi> taskListApiProvider;

  private final m9.a_2<SyncController> syncControllerProvider;

  private final m9.a_2<RecordingDataSource> recordingDataSourceProvider;

  private final m9.a_2<UserDataSource> userDataSourceProvider;

  /**
   * Parameter order must match provideCancelTaskInteractor and the module method exactly, since
   * several parameters are close in type and easy to swap.
   */
  public ModuleProvider(TaskModule module,
      m9.a_2<UpdateTaskRepository> updateTaskRepositoryProvider,
      m9.a_2<TaskFormResultUiMapper> taskResultMapperProvider,
      m9.a_2<SchedulerProvider> schedulerProvider,
      m9.a_2<TaskResultUseCase> taskResultUseCaseProvider,
      m9.a_2<TaskDataSource> remoteTaskDataSourceProvider,
      m9.a_2<TaskListUseCase> taskListUseCaseProvider,
      m9.a_2<TaskUploadRepository> uploadRepositoryProvider,
      m9.a_2<TaskLocalDataSource> localTaskDataSourceProvider,
      m9.a_2<FileManager> fileManagerProvider, m9.a_2<TimeTracker> timeTrackerProvider,
      m9.a_2<DateFormatter> dateFormatterProvider, m9.a_2<TaskListApi> taskListApiProvider,
      m9.a_2<SyncController> syncControllerProvider,
      m9.a_2<RecordingDataSource> recordingDataSourceProvider,
      m9.a_2<UserDataSource> userDataSourceProvider) {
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

  @Override
  public CancelTaskInteractor get() {
    return provideCancelTaskInteractor(module, updateTaskRepositoryProvider.get(), taskResultMapperProvider.get(), schedulerProvider.get(), taskResultUseCaseProvider.get(), remoteTaskDataSourceProvider.get(), taskListUseCaseProvider.get(), uploadRepositoryProvider.get(), localTaskDataSourceProvider.get(), fileManagerProvider.get(), timeTrackerProvider.get(), dateFormatterProvider.get(), taskListApiProvider.get(), syncControllerProvider.get(), recordingDataSourceProvider.get(), userDataSourceProvider.get());
  }

  /**
   * Static path for callers that already hold resolved instances.
   */
  public static CancelTaskInteractor provideCancelTaskInteractor(TaskModule instance,
      UpdateTaskRepository updateTaskRepository, TaskFormResultUiMapper taskResultMapper,
      SchedulerProvider schedulerProvider, TaskResultUseCase taskResultUseCase,
      TaskDataSource remoteTaskDataSource, TaskListUseCase taskListUseCase,
      TaskUploadRepository uploadRepository, TaskLocalDataSource localTaskDataSource,
      FileManager fileManager, TimeTracker timeTracker, DateFormatter dateFormatter,
      TaskListApi taskListApi, SyncController syncController,
      RecordingDataSource recordingDataSource, UserDataSource userDataSource) {
    // The module's result is passed through k8.b_2.c before it is returned.
    return k8.b_2.c(instance.provideCancelTaskInteractor(updateTaskRepository, taskResultMapper, schedulerProvider, taskResultUseCase, remoteTaskDataSource, taskListUseCase, uploadRepository, localTaskDataSource, fileManager, timeTracker, dateFormatter, taskListApi, syncController, recordingDataSource, userDataSource));
  }
}

/*
 * Builds the InnerFormTaskManager by passing fourteen dependencies, from the scheduler provider
 * through the user data source, to TaskModule.provideTaskDataCoordinator. A null result is
 * rejected by Dagger's checkNotNullFromProvides.
 */
package app.di.providers;

import app.core.TimeTracker;
import app.date.DateFormatter;
import app.injection2.TaskUploadRepository;
import app.forms.InnerFormTaskManager;
import app.repository2.RecordingDataSource;
import app.schedule.SchedulerProvider;
import app.tasks.FileManager;
import app.tasks.SyncController;
import app.tasks.TaskDataSource;
import app.tasks.TaskListApi;
import app.tasks.TaskLocalDataSource;
import app.tasks.UserDataSource;
import app.tasks.result.BelmeLiaSaver;
import app.tasks.result.TaskResultUseCase;
import app.tasks3.TaskListUseCase;
import dagger.internal.Preconditions;

public final class ProvideInnerFormTaskManager {
  public static InnerFormTaskManager provideInnerFormTaskManager(TaskModule module,
      SchedulerProvider schedulerProvider, TaskResultUseCase taskResultsUseCase,
      TaskUploadRepository taskUploadRepository, TaskLocalDataSource taskDataSource,
      TaskListUseCase listUseCase, TaskDataSource taskRemoteDataSource, FileManager fileController,
      TimeTracker statTracker, DateFormatter dateFormatter, TaskListApi taskApi,
      SyncController syncController, BelmeLiaSaver belmeLiaSaver,
      RecordingDataSource recordingRepository, UserDataSource userDataSource) {
    // Every argument except the TaskModule itself is passed by position, in the same order it
    // arrives. Adding or reordering a parameter of provideTaskDataCoordinator means updating this
    // call to match. A null return raises a NullPointerException instead of being handed on to
    // dependents.
    return Preconditions.checkNotNullFromProvides(module.provideTaskDataCoordinator(schedulerProvider, taskResultsUseCase,
        taskUploadRepository, taskDataSource, listUseCase, taskRemoteDataSource, fileController,
        statTracker, dateFormatter, taskApi, syncController, belmeLiaSaver, recordingRepository, userDataSource));
  }
}

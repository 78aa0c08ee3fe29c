/*
 * Produces the TaskTimerPresenter for injection by passing sixteen dependencies to
 * TaskModule.createTaskInteractor, in the same order as this method's own parameters. Dagger's
 * checkNotNullFromProvides throws NullPointerException if the module returns null, so a missing
 * presenter fails while the graph is being built. One input is a TaskListApi, the type
 * ProvideFirstPresenter yields. The TaskTimerPresenter returned here is the type
 * ProvideThirdPresenter takes, so these three methods form a chain of providers.
 */
package app.di.presenters;

import app.core.TimeTracker;
import app.date.DateFormatter;
import dagger.internal.Preconditions;
import mapper.TaskFormResultUiMapper;
import presentation.task.TaskTimerPresenter;
import app.repository2.RecordingDataSource;
import app.repository2.UpdateTaskRepository;
import app.tasks.result.BelmeLiaSaver;
import app.tasks.result.TaskResultUseCase;
import app.schedule.SchedulerProvider;
import app.tasks.FileManager;
import app.tasks.SyncController;
import app.tasks.TaskDataSource;
import app.tasks.TaskListApi;
import app.tasks.TaskLocalDataSource;
import app.tasks.UserDataSource;
import app.injection2.TaskUploadRepository;
import app.tasks3.TaskListUseCase;

public final class ProvideSecondPresenter {

    public static TaskTimerPresenter provide(TaskModule taskModule, TaskListUseCase taskListUseCase, UpdateTaskRepository updateTaskRepository,
                                             SchedulerProvider schedulerProvider,
                                             TaskFormResultUiMapper taskFormResultUiMapper,
                                             TaskResultUseCase taskResultUseCase,
                                             BelmeLiaSaver belmeLiaSaver,
                                             TaskDataSource taskDataSource,
                                             TaskLocalDataSource taskLocalDataSource,
                                             FileManager fileManager,
                                             TaskUploadRepository taskUploadRepository,
                                             TimeTracker timeTracker,
                                             DateFormatter dateFormatter,
                                             TaskListApi taskListApi,
                                             SyncController syncController,
                                             RecordingDataSource recordingDataSource,
                                             UserDataSource userDataSource) {

        // The argument list must stay in step with createTaskInteractor's signature. Adding,
        // removing or reordering a dependency there needs the same change both to this call and to
        // provide's parameter list.
        return Preconditions.checkNotNullFromProvides(taskModule.createTaskInteractor(taskListUseCase, updateTaskRepository,
                schedulerProvider, taskFormResultUiMapper, taskResultUseCase, belmeLiaSaver, taskDataSource,
                taskLocalDataSource, fileManager, taskUploadRepository, timeTracker, dateFormatter,
                taskListApi, syncController, recordingDataSource, userDataSource));
    }
}

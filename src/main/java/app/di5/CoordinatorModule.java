/*
 * Static provider for the CancelTaskInteractor. It takes the TaskDependencyProvider plus fifteen
 * task, storage, sync, scheduling and user dependencies, and hands all fifteen, in the same order,
 * to the provider's createSaveTaskInteractor. The method builds nothing itself; construction lives
 * in createSaveTaskInteractor, so a new dependency must be added both to this parameter list and
 * to that call.
 */
package app.di5;

import app.core.TimeTracker;
import app.date.DateFormatter;
import app.injection2.TaskUploadRepository;
import app.repository2.RecordingDataSource;
import app.repository2.UpdateTaskRepository;
import app.schedule.SchedulerProvider;
import app.task2.CancelTaskInteractor;
import app.tasks.FileManager;
import app.tasks.SyncController;
import app.tasks.TaskDataSource;
import app.tasks.TaskListApi;
import app.tasks.TaskLocalDataSource;
import app.tasks.UserDataSource;
import app.tasks.result.TaskResultUseCase;
import app.tasks3.TaskListUseCase;
import mapper.TaskFormResultUiMapper;
import dagger.internal.Preconditions;

/**
 * Final with a single static method, so it is used without creating an instance.
 */
public final class CoordinatorModule {

    /**
     * A null from createSaveTaskInteractor is never returned: the check throws
     * NullPointerException, so callers always receive an interactor or an exception.
     */
    public static CancelTaskInteractor provideCoordinator(TaskDependencyProvider dagger,
                                                   UpdateTaskRepository repository,
                                                   TaskFormResultUiMapper mapper,
                                                   SchedulerProvider schedulerProvider,
                                                   TaskResultUseCase resultController,
                                                   TaskListUseCase taskRepository,
                                                   TaskUploadRepository uploadRepository,
                                                   TaskDataSource taskRemoteDataSource,
                                                   TaskLocalDataSource taskLocalDataSource,
                                                   TimeTracker timeTracker,
                                                   FileManager storageManager,
                                                   DateFormatter fileCacher,
                                                   TaskListApi serviceGenerator,
                                                   SyncController syncController,
                                                   RecordingDataSource locationInfoDataSource,
                                                   UserDataSource userDataSource
    ) {
        // The created interactor is passed through Preconditions.checkNotNullFromProvides before being returned, as in the other
        // modules here.
        return Preconditions.checkNotNullFromProvides(dagger.createSaveTaskInteractor(repository,
                mapper,
                schedulerProvider,
                resultController,
                taskRepository,
                uploadRepository,
                taskRemoteDataSource,
                taskLocalDataSource,
                timeTracker,
                storageManager,
                fileCacher,
                serviceGenerator,
                syncController,
                locationInfoDataSource,
                userDataSource
        ));
    }
}

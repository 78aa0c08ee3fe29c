/*
 * Asks the task module to build a BelmeLiaSaver from the scheduler provider, task data source and
 * result use case, and rejects a null result with NullPointerException.
 */
package app.task3;

import app.schedule.SchedulerProvider;
import app.tasks.TaskDataSource;
import app.tasks.result.BelmeLiaSaver;
import app.tasks.result.TaskResultUseCase;
import dagger.internal.Preconditions;

public final class ServiceProvider {

    public static BelmeLiaSaver provide(TaskModule taskModule, SchedulerProvider schedulerProvider, TaskDataSource taskDataSource, TaskResultUseCase taskResultUseCase) {
        return Preconditions.checkNotNullFromProvides(taskModule.provideTaskProcessor(schedulerProvider, taskDataSource, taskResultUseCase));
    }
}

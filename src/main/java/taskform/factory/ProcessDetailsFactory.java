package taskform.factory;

import app.schedule.SchedulerProvider;
import app.tasks.TaskDataSource;
import app.tasks.TaskLocalDataSource;
import app.tasks.result.BelmeLiaSaver;
import app.tasks.result.TaskResultUseCase;

import dh.FormTaskInteractor;

import dagger.internal.Preconditions;


/**
 * Has no fields, so provideProcessDetails must be given every dependency as an argument.
 */
public final class ProcessDetailsFactory {

    public static FormTaskInteractor provideProcessDetails(InteractorFactory presenterFactory, BelmeLiaSaver resultsSaver, TaskResultUseCase taskResultUseCase, SchedulerProvider schedulerProvider, TaskDataSource taskDataSource, TaskLocalDataSource taskLocalDataSource) {
        // presenterFactory builds the interactor from the five collaborators, and the result goes
        // through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(presenterFactory.createInteractor(resultsSaver, taskResultUseCase, schedulerProvider, taskDataSource, taskLocalDataSource));
    }
}

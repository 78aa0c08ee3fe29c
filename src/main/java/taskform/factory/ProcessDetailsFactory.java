package taskform.factory;

import app.schedule.SchedulerProvider;
import app.tasks.TaskDataSource;
import app.tasks.TaskLocalDataSource;
import app.tasks.result.BelmeLiaSaver;
import app.tasks.result.TaskResultUseCase;

import dh.FormTaskInteractor;

import k8.b_2;

import m9.a_2;

/**
 * Has no fields, so provideProcessDetails must be given every dependency as an argument.
 */
public final class ProcessDetailsFactory implements a_2<FormTaskInteractor> {

    public static FormTaskInteractor provideProcessDetails(InteractorFactory presenterFactory, BelmeLiaSaver resultsSaver, TaskResultUseCase taskResultUseCase, SchedulerProvider schedulerProvider, TaskDataSource taskDataSource, TaskLocalDataSource taskLocalDataSource) {
        // presenterFactory builds the interactor from the five collaborators, and the result goes
        // through b_2.c before it is returned.
        return b_2.c(presenterFactory.createInteractor(resultsSaver, taskResultUseCase, schedulerProvider, taskDataSource, taskLocalDataSource));
    }
}

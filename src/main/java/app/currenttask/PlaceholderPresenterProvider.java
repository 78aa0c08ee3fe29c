package app.currenttask;

import app.task2.CancelTaskInteractor;

import app.tasks.ui.TaskViewModel;

import app.schedule.SchedulerProvider;

import app.access.ErrorHandler;

public final class PlaceholderPresenterProvider implements m9.a_2 {


    /**
     * Creates the presenter from the factory with all four dependencies, passed through b_2.c.
     */
    public static CurrentTaskPresenter providePresenter(CurrentTaskPresenterFactory factory, CancelTaskInteractor interactor, TaskViewModel taskViewModel, SchedulerProvider schedulerProvider, ErrorHandler errorHandler) {
        return k8.b_2.c(factory.create(interactor, taskViewModel, schedulerProvider, errorHandler));
    }
}

/*
 * Builds the current-task presenter through the factory from the cancel interactor, view model,
 * scheduler provider and error handler. Dagger's checkNotNullFromProvides throws
 * NullPointerException if the factory returns null.
 */
package app.currenttask;

import app.task2.CancelTaskInteractor;

import app.tasks.ui.TaskViewModel;

import app.schedule.SchedulerProvider;

import app.access.ErrorHandler;
import dagger.internal.Preconditions;

public final class PlaceholderPresenterProvider {


    public static CurrentTaskPresenter providePresenter(CurrentTaskPresenterFactory factory, CancelTaskInteractor interactor, TaskViewModel taskViewModel, SchedulerProvider schedulerProvider, ErrorHandler errorHandler) {
        return Preconditions.checkNotNullFromProvides(factory.create(interactor, taskViewModel, schedulerProvider, errorHandler));
    }
}

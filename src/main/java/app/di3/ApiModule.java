/*
 * Supplies a TaskSearchPresenter by passing the view, interactor, scheduler provider and error
 * handler to PresenterFactory.providePresenter, and throws through Dagger's Preconditions if the
 * factory returns null.
 */
package app.di3;

import app.access.ErrorHandler;

import app.tasks.ui.TaskViewModel;

import app.tasks3.TaskSearchViewModel;

import app.schedule.SchedulerProvider;

import app.search.TaskSearchPresenter;

import dagger.internal.Preconditions;


public final class ApiModule {

    public static TaskSearchPresenter provideApiService(PresenterFactory presenterFactory, TaskViewModel view, TaskSearchViewModel interactor, SchedulerProvider schedulerProvider, ErrorHandler errorHandler) {
        return Preconditions.checkNotNullFromProvides(presenterFactory.providePresenter(view, interactor, schedulerProvider, errorHandler));
    }
}

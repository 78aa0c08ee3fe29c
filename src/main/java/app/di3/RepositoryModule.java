/*
 * Supplies a TaskSearchViewModel built by PresenterFactory.provideSearchTaskCase from the local
 * task source and date localizer, and rejects a null result through Dagger's Preconditions.
 */
package app.di3;

import app.tasks.TaskLocalDataSource;

import app.date.TaskDateLocalizer;

import app.tasks3.TaskSearchViewModel;

import dagger.internal.Preconditions;


public final class RepositoryModule {

    public static TaskSearchViewModel provideRepository(PresenterFactory presenterFactory, TaskLocalDataSource local, TaskDateLocalizer dateLocalizer) {
        return Preconditions.checkNotNullFromProvides(presenterFactory.provideSearchTaskCase(local, dateLocalizer));
    }
}

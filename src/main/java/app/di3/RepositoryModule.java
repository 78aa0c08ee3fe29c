package app.di3;

import app.tasks.TaskLocalDataSource;

import app.date.TaskDateLocalizer;

import app.tasks3.TaskSearchViewModel;

import preconditions.Lazies;

import provider.ProviderModule;

/**
 * Provider for the search view model, built through the shared presenter factory.
 */
public final class RepositoryModule implements ProviderModule<TaskSearchViewModel> {

    public static TaskSearchViewModel provideRepository(PresenterFactory presenterFactory, TaskLocalDataSource local, TaskDateLocalizer dateLocalizer) {
        // The factory result is checked for null before it is handed to dependents.
        return Lazies.nonNull(presenterFactory.provideSearchTaskCase(local, dateLocalizer));
    }
}

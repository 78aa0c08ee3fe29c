package app.backlog4;

import app.tasks5.TaskFilter;

import dagger.internal.Preconditions;

public final class DataSourceProvider {

    /**
     * Provides the TaskFilter created by factory.createDateFilter, passed through Preconditions.checkNotNullFromProvides.
     */
    public static TaskFilter provideDataSource(BacklogListPresenterFactory factory) {
        return Preconditions.checkNotNullFromProvides(factory.createDateFilter());
    }
}

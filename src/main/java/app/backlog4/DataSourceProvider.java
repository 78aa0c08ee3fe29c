package app.backlog4;

import filter.TaskFilter;

import k8.b_2;

public final class DataSourceProvider implements m9.a_2 {

    /**
     * Provides the TaskFilter created by factory.createDateFilter, passed through b_2.c.
     */
    public static TaskFilter provideDataSource(BacklogListPresenterFactory factory) {
        return b_2.c(factory.createDateFilter());
    }
}

/*
 * Builds the backlog list presenter through BacklogListModule.createPresenter from the task list
 * interactor, the error handler and the task filter.
 */
package app.backlog5;

import app.access.ErrorHandler;

import app.tasks5.TaskFilter;

import app.task.TaskListInteractor;

import dagger.internal.Preconditions;


public final class PresenterProvider {

    /**
     * A null presenter from the module raises a NullPointerException instead of being returned.
     */
    public static BacklogListPresenter providePresenter(BacklogListModule instance,
            TaskListInteractor interactor, ErrorHandler errorHandler, TaskFilter dataSource) {
        // The presenter built by the module is passed through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.createPresenter(interactor, errorHandler, dataSource));
    }
}

package app.backlog4;

import app.access.ErrorHandler;

import app.tasks5.TaskFilter;

import dagger.internal.Preconditions;

import app.task.TaskListInteractor;

public final class PresenterProvider {

    /**
     * Builds the presenter from the factory; the result passes through Preconditions.checkNotNullFromProvides before being
     * returned.
     */
    public static BacklogListPresenter providePresenter(BacklogListPresenterFactory factory, TaskListInteractor interactor, ErrorHandler errorHandler, TaskFilter taskFilter) {
        return Preconditions.checkNotNullFromProvides(factory.createPresenter(interactor, errorHandler, taskFilter));
    }
}

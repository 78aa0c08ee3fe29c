package app.backlog4;

import app.access.ErrorHandler;

import filter.TaskFilter;

import k8.b_2;

import app.task.TaskListInteractor;

public final class PresenterProvider implements m9.a_2 {

    /**
     * Builds the presenter from the factory; the result passes through b_2.c before being
     * returned.
     */
    public static BacklogListPresenter providePresenter(BacklogListPresenterFactory factory, TaskListInteractor interactor, ErrorHandler errorHandler, TaskFilter taskFilter) {
        return b_2.c(factory.createPresenter(interactor, errorHandler, taskFilter));
    }
}

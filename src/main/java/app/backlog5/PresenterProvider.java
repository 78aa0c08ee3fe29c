package app.backlog5;

import app.access.ErrorHandler;

import app.filter.TaskFilter;

import app.task.TaskListInteractor;

import k8.b_2;

import m9.a_2;

public final class PresenterProvider implements a_2<BacklogListPresenter> {

    public static BacklogListPresenter providePresenter(BacklogListModule instance,
            TaskListInteractor interactor, ErrorHandler errorHandler, TaskFilter dataSource) {
        // The presenter built by the module is passed through b_2.c.
        return b_2.c(instance.createPresenter(interactor, errorHandler, dataSource));
    }
}

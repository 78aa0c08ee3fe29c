package backlog;

import app.access.ErrorHandler;

import k8.b_2;

import m9.a_2;

import taskfilter.TaskFilter;

import app.task.TaskListInteractor;

public final class BacklogPresenterFactory implements a_2 {
	public static BacklogListPresenter providePresenter(BacklogListFactory backlogListFactory,
			TaskListInteractor interactor, ErrorHandler errorHandler, TaskFilter taskFilter) {
		// The created presenter is passed through b_2.c before it is returned.
		return b_2.c(backlogListFactory.createPresenter(interactor,errorHandler,taskFilter));
	}
}

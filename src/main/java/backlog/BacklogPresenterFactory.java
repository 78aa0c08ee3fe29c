/*
 * Builds the BacklogListPresenter from the interactor, error handler and TaskFilter by calling
 * BacklogListFactory.createPresenter.
 */
package backlog;

import app.access.ErrorHandler;

import dagger.internal.Preconditions;


import app.tasks5.TaskFilter;

import app.task.TaskListInteractor;

public final class BacklogPresenterFactory {
	public static BacklogListPresenter providePresenter(BacklogListFactory backlogListFactory,
			TaskListInteractor interactor, ErrorHandler errorHandler, TaskFilter taskFilter) {
		// checkNotNullFromProvides turns a null result into a NullPointerException.
		return Preconditions.checkNotNullFromProvides(backlogListFactory.createPresenter(interactor,errorHandler,taskFilter));
	}
}

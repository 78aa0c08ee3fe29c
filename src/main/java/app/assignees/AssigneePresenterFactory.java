/*
 * Creates the CreateTaskAssigneePresenter from an interactor and an error handler through
 * CreateTaskAssigneeFactory.
 */
package app.assignees;

import app.access.ErrorHandler;

import app.task.create.CreateTaskAssigneeInteractor;

import dagger.internal.Preconditions;


public final class AssigneePresenterFactory {
	/**
	 * If the factory returns null, the call throws NullPointerException rather than returning
	 * null.
	 */
	public static CreateTaskAssigneePresenter providePresenter(CreateTaskAssigneeFactory createTaskAssigneeFactory, CreateTaskAssigneeInteractor interactor, ErrorHandler errorHandler) {
		// The created presenter is passed through Preconditions.checkNotNullFromProvides before it is returned.
		return Preconditions.checkNotNullFromProvides(createTaskAssigneeFactory.createAssigneePresenter(interactor,errorHandler));
	}
}

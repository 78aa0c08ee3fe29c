package app.assignees;

import app.access.ErrorHandler;

import app.task.create.CreateTaskAssigneeInteractor;

import k8.b_2;

import m9.a_2;

public final class AssigneePresenterFactory implements a_2 {
	public static CreateTaskAssigneePresenter providePresenter(CreateTaskAssigneeFactory createTaskAssigneeFactory, CreateTaskAssigneeInteractor interactor, ErrorHandler errorHandler) {
		// The created presenter is passed through b_2.c before it is returned.
		return b_2.c(createTaskAssigneeFactory.createAssigneePresenter(interactor,errorHandler));
	}
}

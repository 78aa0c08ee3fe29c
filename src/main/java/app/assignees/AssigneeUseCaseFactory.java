package app.assignees;

import app.tasks.TaskListApi;

import k8.b_2;

import m9.a_2;

import app.di.repository.ApiCallHandler;

import app.prefs.AppPreferences;

import app.network2.ErrorResponseMapper;

public final class AssigneeUseCaseFactory implements a_2 {
	public static TaskListApi provideUseCase(CreateTaskAssigneeFactory createTaskAssigneeFactory,ApiCallHandler callHandler, AppPreferences appPreferences, ErrorResponseMapper errorResponseMapper) {
		// Builds the TaskListApi from the call handler, preferences and error mapper, then passes
		// it through b_2.c.
		return b_2.c(createTaskAssigneeFactory.createRemoteDataSource(callHandler,appPreferences,errorResponseMapper));
	}
}

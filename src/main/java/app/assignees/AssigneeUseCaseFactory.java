package app.assignees;

import app.tasks.TaskListApi;

import dagger.internal.Preconditions;


import app.di.repository.ApiCallHandler;

import app.prefs.AppPreferences;

import app.network2.ErrorResponseMapper;

public final class AssigneeUseCaseFactory {
	public static TaskListApi provideUseCase(CreateTaskAssigneeFactory createTaskAssigneeFactory,ApiCallHandler callHandler, AppPreferences appPreferences, ErrorResponseMapper errorResponseMapper) {
		// Builds the TaskListApi from the call handler, preferences and error mapper, then passes
		// it through Preconditions.checkNotNullFromProvides.
		return Preconditions.checkNotNullFromProvides(createTaskAssigneeFactory.createRemoteDataSource(callHandler,appPreferences,errorResponseMapper));
	}
}

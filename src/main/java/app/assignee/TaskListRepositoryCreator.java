package app.assignee;

import app.tasks.TaskListApi;

import app.prefs.AppPreferences;

import app.network2.ErrorResponseMapper;

import app.di.repository.ApiCallHandler;

import dagger.internal.Preconditions;

public final class TaskListRepositoryCreator {
  public static TaskListApi createRepository(SearchAssigneeFactory factory,
      ApiCallHandler arg1, AppPreferences arg2, ErrorResponseMapper arg3) {
    // The factory builds the remote data source from these three collaborators, and the result
    // goes through Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(factory.createRemoteDataSource(arg1, arg2, arg3));
  }
}

package app.assignee;

import app.tasks.TaskListApi;

import app.prefs.AppPreferences;

import app.network2.ErrorResponseMapper;

import app.di.repository.ApiCallHandler;

import k8.b_2;

public final class TaskListRepositoryCreator implements m9.a_2 {
  public static TaskListApi createRepository(SearchAssigneeFactory factory,
      ApiCallHandler arg1, AppPreferences arg2, ErrorResponseMapper arg3) {
    // The factory builds the remote data source from these three collaborators, and the result
    // goes through b_2.c.
    return b_2.c(factory.createRemoteDataSource(arg1, arg2, arg3));
  }
}

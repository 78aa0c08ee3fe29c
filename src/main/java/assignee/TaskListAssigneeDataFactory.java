package assignee;

import dagger.internal.Preconditions;

import app.tasks.TaskListApi;

import app.di.repository.ApiCallHandler;

import app.prefs.AppPreferences;

import app.network2.ErrorResponseMapper;


/**
 * Factory for the remote data source; the module receives the call handler, the preferences and
 * the error mapper.
 */
public final class TaskListAssigneeDataFactory {
  // Builds the remote data source from the module; a null result is rejected.
  public static TaskListApi createData(SearchModule module, ApiCallHandler callHandler,
      AppPreferences prefs, ErrorResponseMapper errorResponseMapper) {
    // The module builds the data source; b_2.c wraps that result, and a null result is rejected.
    return Preconditions.checkNotNullFromProvides(module.createRemoteDataSource(callHandler, prefs, errorResponseMapper));
  }
}

/*
 * Builds the TaskListApi through TaskModule.provideTaskRepository from the API call handler, app
 * preferences and error response mapper. Dagger's check throws a NullPointerException if the
 * module returns null.
 */
package app.di.providers;

import app.di.repository.ApiCallHandler;
import app.network2.ErrorResponseMapper;
import app.prefs.AppPreferences;
import app.tasks.TaskListApi;
import dagger.internal.Preconditions;

public final class ProvideTaskListApi {
  public static TaskListApi provideTaskListApi(TaskModule module, ApiCallHandler apiCallHandler,
      AppPreferences appPreferences, ErrorResponseMapper errorResponseMapper) {
    return Preconditions.checkNotNullFromProvides(module.provideTaskRepository(apiCallHandler, appPreferences, errorResponseMapper));
  }
}

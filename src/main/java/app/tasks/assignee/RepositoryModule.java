/*
 * Obtains the task list API from the assignee module, passing the call handler, preferences and
 * error mapper through unchanged; Dagger's check throws NullPointerException when the module
 * returns null.
 */
package app.tasks.assignee;

import dagger.internal.Preconditions;
import app.network2.ErrorResponseMapper;
import app.prefs.AppPreferences;
import app.di.repository.ApiCallHandler;
import app.tasks.TaskListApi;

public final class RepositoryModule {

    public static TaskListApi provideRepository(AssigneeModule delegate, ApiCallHandler callHandler,
                                                  AppPreferences appPreferences, ErrorResponseMapper errorResponseMapper) {
        return Preconditions.checkNotNullFromProvides(delegate.provideRepository(callHandler, appPreferences, errorResponseMapper));
    }
}

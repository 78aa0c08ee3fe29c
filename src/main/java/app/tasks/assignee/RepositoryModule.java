package app.tasks.assignee;

import k8.b_2;
import m9.a_2;
import app.network2.ErrorResponseMapper;
import app.prefs.AppPreferences;
import app.di.repository.ApiCallHandler;
import app.tasks.TaskListApi;

/**
 * Despite the name, this module provides the TaskListApi used by the assignee interactor.
 */
public final class RepositoryModule implements a_2 {

    public static TaskListApi provideRepository(AssigneeModule delegate, ApiCallHandler callHandler,
                                                  AppPreferences appPreferences, ErrorResponseMapper errorResponseMapper) {
        // The call handler, preferences and error mapper go straight to the module, and the result
        // passes through b_2.c.
        return b_2.c(delegate.provideRepository(callHandler, appPreferences, errorResponseMapper));
    }
}

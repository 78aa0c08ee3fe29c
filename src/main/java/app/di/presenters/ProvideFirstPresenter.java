/*
 * Produces the TaskListApi for injection from TaskModule.createTaskRemoteDataSource. A null result
 * makes checkNotNullFromProvides throw NullPointerException.
 */
package app.di.presenters;

import app.di.repository.ApiCallHandler;
import app.network2.ErrorResponseMapper;
import dagger.internal.Preconditions;
import app.prefs.AppPreferences;
import app.tasks.TaskListApi;

public final class ProvideFirstPresenter {

    public static TaskListApi provide(TaskModule taskModule, ApiCallHandler apiCallHandler, AppPreferences appPreferences,
                         ErrorResponseMapper errorResponseMapper) {

        return Preconditions.checkNotNullFromProvides(taskModule.createTaskRemoteDataSource(apiCallHandler, appPreferences, errorResponseMapper));
    }
}

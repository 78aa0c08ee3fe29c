package app.di.presenters;

import app.di.repository.ApiCallHandler;
import app.network2.ErrorResponseMapper;
import inject.ProviderModule;
import internal.Lazies;
import app.prefs.AppPreferences;
import app.tasks.TaskListApi;

/**
 * Provider module that hands out the task list API built by the task module.
 */
public final class ProvideFirstPresenter implements ProviderModule {

    public static TaskListApi provide(TaskModule taskModule, ApiCallHandler apiCallHandler, AppPreferences appPreferences,
                         ErrorResponseMapper errorResponseMapper) {

        // A null result from the task module fails here at creation time rather than later at
        // first use.
        return Lazies.checkNotNull(taskModule.createTaskRemoteDataSource(apiCallHandler, appPreferences, errorResponseMapper));
    }
}

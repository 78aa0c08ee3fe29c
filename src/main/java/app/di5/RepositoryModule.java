package app.di5;

import app.di.repository.ApiCallHandler;
import app.network2.ErrorResponseMapper;
import app.prefs.AppPreferences;
import app.tasks.TaskListApi;

/**
 * Provides the TaskListApi built by the dependency provider.
 */
public final class RepositoryModule implements m9.a_2 {

    public static TaskListApi provideRepository(TaskDependencyProvider dagger,
                                         ApiCallHandler apiV2Generator,
                                         AppPreferences appPreferences,
                                         ErrorResponseMapper errorResponseMapper
    ) {
        // The three dependencies are forwarded unchanged and in this order.
        return k8.b_2.c(dagger.createTaskRemoteDataSource(apiV2Generator, appPreferences, errorResponseMapper));
    }
}

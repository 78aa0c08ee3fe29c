/*
 * Static provider that builds the TaskListApi by passing the API call handler, app preferences and
 * error response mapper to the TaskDependencyProvider's createTaskRemoteDataSource. A null result
 * raises NullPointerException from checkNotNullFromProvides.
 */
package app.di5;

import app.di.repository.ApiCallHandler;
import app.network2.ErrorResponseMapper;
import app.prefs.AppPreferences;
import app.tasks.TaskListApi;
import dagger.internal.Preconditions;

public final class RepositoryModule {

    public static TaskListApi provideRepository(TaskDependencyProvider dagger,
                                         ApiCallHandler apiV2Generator,
                                         AppPreferences appPreferences,
                                         ErrorResponseMapper errorResponseMapper
    ) {
        return Preconditions.checkNotNullFromProvides(dagger.createTaskRemoteDataSource(apiV2Generator, appPreferences, errorResponseMapper));
    }
}

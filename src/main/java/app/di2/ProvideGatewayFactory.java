/*
 * Dagger factory for TasksRemoteDataSource that combines an ApiCallHandler, AppPreferences and an
 * ErrorResponseMapper through RepositoryModule.provideRemoteTasksDataSource, resolving each from
 * its own provider on every get(). The static create and provideGateway methods let a component
 * build the factory or call the module directly. A null result from the module throws
 * NullPointerException.
 */
package app.di2;

import dagger.internal.Factory;
import app.di.repository.ApiCallHandler;
import dagger.internal.Preconditions;
import app.network2.ErrorResponseMapper;
import app.prefs.AppPreferences;
import app.repository2.TasksRemoteDataSource;
import javax.inject.Provider;

public final class ProvideGatewayFactory implements Factory<TasksRemoteDataSource> {
    private final RepositoryModule module;
    /**
     * Providers stay unresolved until get(), so building this factory constructs none of the three
     * dependencies.
     */
    private final Provider<ApiCallHandler> apiCallHandlerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<ErrorResponseMapper> errorResponseMapperProvider;

    public ProvideGatewayFactory(RepositoryModule module,
                                  Provider<ApiCallHandler> apiCallHandlerProvider,
                                  Provider<AppPreferences> appPreferencesProvider,
                                  Provider<ErrorResponseMapper> errorResponseMapperProvider) {
        this.module = module;
        this.apiCallHandlerProvider = apiCallHandlerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.errorResponseMapperProvider = errorResponseMapperProvider;
    }

    @Override public TasksRemoteDataSource get() {
        // Arguments are evaluated left to right: the call handler first, then the preferences,
        // then the error mapper.
        return provideGateway(module, apiCallHandlerProvider.get(), appPreferencesProvider.get(), errorResponseMapperProvider.get());
    }

    public static ProvideGatewayFactory create(RepositoryModule module, Provider<ApiCallHandler> apiCallHandlerProvider,
                                               Provider<AppPreferences> appPreferencesProvider, Provider<ErrorResponseMapper> errorResponseMapperProvider) {
        return new ProvideGatewayFactory(module, apiCallHandlerProvider, appPreferencesProvider, errorResponseMapperProvider);
    }

    public static TasksRemoteDataSource provideGateway(RepositoryModule module, ApiCallHandler apiCallHandler,
                                                       AppPreferences prefs, ErrorResponseMapper errorResponseMapper) {
        // The preferences arrive as prefs and are passed second, the position the module method
        // expects.
        return Preconditions.checkNotNullFromProvides(module.provideRemoteTasksDataSource(apiCallHandler, prefs, errorResponseMapper));
    }
}

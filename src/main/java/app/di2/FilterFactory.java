/*
 * Produces a UserApi from the module's provideUsersRemoteDataSource, which is fed an
 * ApiCallHandler, AppPreferences and an ErrorResponseMapper. The three providers are kept from
 * construction and read in that order on every get() call. Their values then go to the static
 * provideFilter, which returns the checked result.
 */
package app.di2;

import app.di.repository.ApiCallHandler;
import app.network2.ErrorResponseMapper;
import app.prefs.AppPreferences;
import app.tasks.UserApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FilterFactory implements Factory<UserApi> {
    private final RepositoryModule module;
    /**
     * Stored from the constructor argument named apiManagerProvider.
     */
    private final Provider<ApiCallHandler> apiCallHandlerProvider;
    /**
     * Stored from the constructor argument named prefsProvider.
     */
    private final Provider<AppPreferences> storageProvider;
    private final Provider<ErrorResponseMapper> errorResponseMapperProvider;

    public FilterFactory(RepositoryModule repositoryModule, Provider<ApiCallHandler> apiManagerProvider, Provider<AppPreferences> prefsProvider, Provider<ErrorResponseMapper> errorResponseMapperProvider) {
        this.module = repositoryModule;
        this.apiCallHandlerProvider = apiManagerProvider;
        this.storageProvider = prefsProvider;
        this.errorResponseMapperProvider = errorResponseMapperProvider;


    }

    public static FilterFactory create(RepositoryModule repositoryModule, Provider<ApiCallHandler> apiManagerProvider, Provider<AppPreferences> prefsProvider, Provider<ErrorResponseMapper> errorResponseMapperProvider) {
        return new FilterFactory(repositoryModule, apiManagerProvider, prefsProvider, errorResponseMapperProvider);
    }

    /**
     * The three arguments go to the module in the order they are received; their types are
     * distinct, so swapping them is a compile error.
     */
    public static UserApi provideFilter(RepositoryModule module, ApiCallHandler apiCallHandler, AppPreferences appPreferences, ErrorResponseMapper errorResponseMapper) {
        UserApi instance = module.provideUsersRemoteDataSource(apiCallHandler, appPreferences, errorResponseMapper);
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public UserApi get() {
        return provideFilter(module, apiCallHandlerProvider.get(), storageProvider.get(), errorResponseMapperProvider.get());
    }
}

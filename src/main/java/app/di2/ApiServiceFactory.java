package app.di2;

import logging.LoggingInterceptor;
import checks.Lazies;
import provider.ProviderModule;

/**
 * Supplies the RetrofitProvider, which depends on the LoggingInterceptor provider.
 */
public final class ApiServiceFactory implements ProviderModule<RetrofitProvider> {
    private final ApiClientModule module;
    private final ProviderModule<LoggingInterceptor> clientProvider;

    public ApiServiceFactory(ApiClientModule apiClientModule, ProviderModule<LoggingInterceptor> clientProvider) {
        this.module = apiClientModule;
        this.clientProvider = clientProvider;


    }

    public static ApiServiceFactory create(ApiClientModule apiClientModule, ProviderModule<LoggingInterceptor> clientProvider) {
        return new ApiServiceFactory(apiClientModule, clientProvider);
    }

    public static RetrofitProvider provideApiService(ApiClientModule module, LoggingInterceptor client) {
        // The interceptor is handed to provideApiClient; null results fail here.
        RetrofitProvider instance = module.provideApiClient(client);
        return Lazies.checkNotNull(instance);
    }

    @Override
    public RetrofitProvider get() {
        // The interceptor is fetched again on every call unless its provider is scoped.
        return provideApiService(module, clientProvider.get());
    }
}

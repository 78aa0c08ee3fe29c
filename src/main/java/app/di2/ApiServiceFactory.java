/*
 * Produces a RetrofitProvider by passing an HttpLoggingInterceptor into the module's
 * provideApiClient. The interceptor comes from a provider that is read once per get() call, so the
 * result depends on whatever that provider returns at that moment.
 */
package app.di2;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<RetrofitProvider> {
    private final ApiClientModule module;
    private final Provider<HttpLoggingInterceptor> clientProvider;

    public ApiServiceFactory(ApiClientModule apiClientModule, Provider<HttpLoggingInterceptor> clientProvider) {
        this.module = apiClientModule;
        this.clientProvider = clientProvider;


    }

    public static ApiServiceFactory create(ApiClientModule apiClientModule, Provider<HttpLoggingInterceptor> clientProvider) {
        return new ApiServiceFactory(apiClientModule, clientProvider);
    }

    public static RetrofitProvider provideApiService(ApiClientModule module, HttpLoggingInterceptor client) {
        RetrofitProvider instance = module.provideApiClient(client);
        // Throws NullPointerException if provideApiClient returns null.
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public RetrofitProvider get() {
        // clientProvider is read only here, so it is not resolved until the first get().
        return provideApiService(module, clientProvider.get());
    }
}

/*
 * Supplies an HttpLoggingInterceptor from the module's provideLoggingInterceptor, which is the
 * same type ApiServiceFactory takes. get() forwards to the static provideNetworkClient.
 */
package app.di2;

import okhttp3.logging.HttpLoggingInterceptor;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class NetworkClientFactory implements Factory<HttpLoggingInterceptor> {
    private final ApiClientModule module;

    public NetworkClientFactory(ApiClientModule apiClientModule) {
        module = apiClientModule;
    }

    public static NetworkClientFactory create(ApiClientModule apiClientModule) {
        return new NetworkClientFactory(apiClientModule);
    }

    public static HttpLoggingInterceptor provideNetworkClient(ApiClientModule module) {
        HttpLoggingInterceptor instance = module.provideLoggingInterceptor();
        // Throws NullPointerException on a null module result.
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideNetworkClient(module);
    }
}

package app.di2;

import logging.LoggingInterceptor;
import checks.Lazies;
import provider.ProviderModule;

/**
 * Supplies the LoggingInterceptor built by the module.
 */
public final class NetworkClientFactory implements ProviderModule<LoggingInterceptor> {
    private final ApiClientModule module;

    public NetworkClientFactory(ApiClientModule apiClientModule) {
        module = apiClientModule;
    }

    public static NetworkClientFactory create(ApiClientModule apiClientModule) {
        return new NetworkClientFactory(apiClientModule);
    }

    public static LoggingInterceptor provideNetworkClient(ApiClientModule module) {
        LoggingInterceptor instance = module.provideLoggingInterceptor();
        // Fails at once when the module returns null.
        return Lazies.checkNotNull(instance);
    }

    @Override
    public LoggingInterceptor get() {
        return provideNetworkClient(module);
    }
}

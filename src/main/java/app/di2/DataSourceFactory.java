package app.di2;

import app.di.repository.ApiCallHandler;
import app.prefs.AppPreferences;
import events.remote.EventDataSource;
import checks.Lazies;
import provider.ProviderModule;

/**
 * Supplies the EventDataSource from preferences and the API call handler.
 */
public final class DataSourceFactory implements ProviderModule<EventDataSource> {
    private final RepositoryModule module;
    private final ProviderModule<AppPreferences> storageProvider;
    private final ProviderModule<ApiCallHandler> apiCallHandlerProvider;

    public DataSourceFactory(RepositoryModule repositoryModule, ProviderModule<AppPreferences> prefsProvider, ProviderModule<ApiCallHandler> apiManagerProvider) {
        this.module = repositoryModule;
        this.storageProvider = prefsProvider;
        this.apiCallHandlerProvider = apiManagerProvider;


    }

    public static DataSourceFactory create(RepositoryModule repositoryModule, ProviderModule<AppPreferences> prefsProvider, ProviderModule<ApiCallHandler> apiManagerProvider) {
        return new DataSourceFactory(repositoryModule, prefsProvider, apiManagerProvider);
    }

    /**
     * The module's provideTimeTableRepository takes preferences first and the handler second; keep
     * that order.
     */
    public static EventDataSource provideDataSource(RepositoryModule module, AppPreferences appPreferences, ApiCallHandler dataSource) {
        EventDataSource instance = module.provideTimeTableRepository(appPreferences, dataSource);
        return Lazies.checkNotNull(instance);
    }

    @Override
    public EventDataSource get() {
        // Both providers are resolved on every get().
        return provideDataSource(module, storageProvider.get(), apiCallHandlerProvider.get());
    }
}

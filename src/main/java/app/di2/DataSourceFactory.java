/*
 * Builds an EventDataSource by passing AppPreferences and an ApiCallHandler to the module's
 * provideTimeTableRepository. Each get() reads both providers afresh and feeds them through the
 * static provideDataSource, which applies the null check.
 */
package app.di2;

import app.di.repository.ApiCallHandler;
import app.prefs.AppPreferences;
import events.remote.EventDataSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DataSourceFactory implements Factory<EventDataSource> {
    private final RepositoryModule module;
    /**
     * Holds the AppPreferences provider received as prefsProvider.
     */
    private final Provider<AppPreferences> storageProvider;
    private final Provider<ApiCallHandler> apiCallHandlerProvider;

    public DataSourceFactory(RepositoryModule repositoryModule, Provider<AppPreferences> prefsProvider, Provider<ApiCallHandler> apiManagerProvider) {
        this.module = repositoryModule;
        this.storageProvider = prefsProvider;
        this.apiCallHandlerProvider = apiManagerProvider;


    }

    public static DataSourceFactory create(RepositoryModule repositoryModule, Provider<AppPreferences> prefsProvider, Provider<ApiCallHandler> apiManagerProvider) {
        return new DataSourceFactory(repositoryModule, prefsProvider, apiManagerProvider);
    }

    /**
     * Arguments go to provideTimeTableRepository positionally, preferences first and handler
     * second.
     */
    public static EventDataSource provideDataSource(RepositoryModule module, AppPreferences appPreferences, ApiCallHandler dataSource) {
        EventDataSource instance = module.provideTimeTableRepository(appPreferences, dataSource);
        // Throws NullPointerException on a null module result.
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public EventDataSource get() {
        // The preferences provider is resolved before the handler provider on every call.
        return provideDataSource(module, storageProvider.get(), apiCallHandlerProvider.get());
    }
}

/*
 * Builds a RecordingDataSource by passing the database, AppPreferences, a FusedLocationSource and
 * an EventUploader to the module's provideLogLocalDataSource. The four providers are stored at
 * construction. Each get() resolves them in that order before calling the static
 * provideLocalRepository, which rejects a null result.
 */
package app.di2;

import app.di.context.FusedLocationSource;
import app.prefs.AppPreferences;
import app.repository2.RecordingDataSource;
import data.upload.EventUploader;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase;
import javax.inject.Provider;

public final class LocalRepositoryFactory implements Factory<RecordingDataSource> {
    private final RepositoryModule module;
    private final Provider<AppRoomDataBase> databaseProvider;
    private final Provider<AppPreferences> storageProvider;
    /**
     * Holds the FusedLocationSource provider received as serviceProvider.
     */
    private final Provider<FusedLocationSource> networkProvider;
    /**
     * Holds the EventUploader provider.
     */
    private final Provider<EventUploader> settingsProvider;

    public LocalRepositoryFactory(RepositoryModule repositoryModule, Provider<AppRoomDataBase> dbProvider, Provider<AppPreferences> storageProvider, Provider<FusedLocationSource> serviceProvider, Provider<EventUploader> settingsProvider) {
        this.module = repositoryModule;
        this.databaseProvider = dbProvider;
        this.storageProvider = storageProvider;
        this.networkProvider = serviceProvider;
        this.settingsProvider = settingsProvider;


    }

    public static LocalRepositoryFactory create(RepositoryModule repositoryModule, Provider<AppRoomDataBase> dbProvider, Provider<AppPreferences> storageProvider, Provider<FusedLocationSource> serviceProvider, Provider<EventUploader> settingsProvider) {
        return new LocalRepositoryFactory(repositoryModule, dbProvider, storageProvider, serviceProvider, settingsProvider);
    }

    /**
     * Arguments reach the module in the order received; their types are all distinct, so a mix-up
     * fails at compile time.
     */
    public static RecordingDataSource provideLocalRepository(RepositoryModule module, AppRoomDataBase dbManager, AppPreferences appPreferences, FusedLocationSource serviceClient, EventUploader uploadRequestsManager) {
        RecordingDataSource instance = module.provideLogLocalDataSource(dbManager, appPreferences, serviceClient, uploadRequestsManager);
        // Throws NullPointerException if the module yields null.
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public RecordingDataSource get() {
        // All four providers are resolved on every call, and nothing is kept between calls.
        return provideLocalRepository(module, databaseProvider.get(), storageProvider.get(), networkProvider.get(), settingsProvider.get());
    }
}

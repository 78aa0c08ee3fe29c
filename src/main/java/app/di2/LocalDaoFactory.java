/*
 * Builds a RecordHistoryDataSource from the database and an EventDataSource via the module's
 * provideTimeTableLocalDataSource. Both inputs come from providers that are read on every get()
 * call and passed through the static provideLocalDao.
 */
package app.di2;

import app.repository2.RecordHistoryDataSource;
import events.remote.EventDataSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase;
import javax.inject.Provider;

public final class LocalDaoFactory implements Factory<RecordHistoryDataSource> {
    private final RepositoryModule module;
    private final Provider<AppRoomDataBase> databaseProvider;
    /**
     * Supplies the same EventDataSource type that DataSourceFactory produces; this factory depends
     * on it but does not create it.
     */
    private final Provider<EventDataSource> eventDataSourceProvider;

    public LocalDaoFactory(RepositoryModule repositoryModule, Provider<AppRoomDataBase> dbProvider, Provider<EventDataSource> dataSourceProvider) {
        this.module = repositoryModule;
        this.databaseProvider = dbProvider;
        this.eventDataSourceProvider = dataSourceProvider;


    }

    public static LocalDaoFactory create(RepositoryModule repositoryModule, Provider<AppRoomDataBase> dbProvider, Provider<EventDataSource> dataSourceProvider) {
        return new LocalDaoFactory(repositoryModule, dbProvider, dataSourceProvider);
    }

    /**
     * Database first, event source second; this order matches provideTimeTableLocalDataSource.
     */
    public static RecordHistoryDataSource provideLocalDao(RepositoryModule module, AppRoomDataBase dbManager, EventDataSource timeTableRepository) {
        RecordHistoryDataSource instance = module.provideTimeTableLocalDataSource(dbManager, timeTableRepository);
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public RecordHistoryDataSource get() {
        // The database provider is resolved before the event data source provider.
        return provideLocalDao(module, databaseProvider.get(), eventDataSourceProvider.get());
    }
}

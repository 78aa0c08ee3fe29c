package app.di2;

import android.content.Context;
import checks.Lazies;
import provider.ProviderModule;
import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase;

/**
 * Supplies the AppRoomDataBase, built from the Context.
 */
public final class DatabaseFactory implements ProviderModule<AppRoomDataBase> {
    private final DatabaseModule module;
    private final ProviderModule<Context> contextProvider;

    public DatabaseFactory(DatabaseModule databaseModule, ProviderModule<Context> contextProvider) {
        this.module = databaseModule;
        this.contextProvider = contextProvider;


    }

    public static DatabaseFactory create(DatabaseModule databaseModule, ProviderModule<Context> contextProvider) {
        return new DatabaseFactory(databaseModule, contextProvider);
    }

    public static AppRoomDataBase provideDatabase(DatabaseModule module, Context context) {
        // A new database is built on each call unless the module or the provider scope shares it.
        AppRoomDataBase instance = module.provideDatabase(context);
        return Lazies.checkNotNull(instance);
    }

    @Override
    public AppRoomDataBase get() {
        // The context is resolved again on every get().
        return provideDatabase(module, contextProvider.get());
    }
}

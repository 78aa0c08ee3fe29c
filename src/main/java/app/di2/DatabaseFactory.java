/*
 * Builds the AppRoomDataBase by giving the module a Context read from a provider. get() resolves
 * the Context on every call and passes it to the static provideDatabase.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase;
import javax.inject.Provider;

public final class DatabaseFactory implements Factory<AppRoomDataBase> {
    private final DatabaseModule module;
    private final Provider<Context> contextProvider;

    public DatabaseFactory(DatabaseModule databaseModule, Provider<Context> contextProvider) {
        this.module = databaseModule;
        this.contextProvider = contextProvider;


    }

    public static DatabaseFactory create(DatabaseModule databaseModule, Provider<Context> contextProvider) {
        return new DatabaseFactory(databaseModule, contextProvider);
    }

    public static AppRoomDataBase provideDatabase(DatabaseModule module, Context context) {
        AppRoomDataBase instance = module.provideDatabase(context);
        // A null database from the module becomes a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public AppRoomDataBase get() {
        // Nothing is cached here, so each call asks the module again; reuse of a single database
        // instance has to come from the module or the caller.
        return provideDatabase(module, contextProvider.get());
    }
}

/*
 * Builds AppPreferences by giving a Context to the module's providePreferencesStorage; the Context
 * is read from a provider on each get() call. The static provideStorage performs the call and the
 * null check.
 */
package app.di2;

import android.content.Context;
import app.prefs.AppPreferences;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StorageFactory implements Factory<AppPreferences> {
    private final PreferencesModule module;
    private final Provider<Context> contextProvider;

    public StorageFactory(PreferencesModule preferencesModule, Provider<Context> contextProvider) {
        this.module = preferencesModule;
        this.contextProvider = contextProvider;


    }

    public static StorageFactory create(PreferencesModule preferencesModule, Provider<Context> contextProvider) {
        return new StorageFactory(preferencesModule, contextProvider);
    }

    public static AppPreferences provideStorage(PreferencesModule module, Context context) {
        AppPreferences instance = module.providePreferencesStorage(context);
        // Throws NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public AppPreferences get() {
        // Nothing is stored between calls; the Context provider and the module are consulted every
        // time.
        return provideStorage(module, contextProvider.get());
    }
}

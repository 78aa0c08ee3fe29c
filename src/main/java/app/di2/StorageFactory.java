package app.di2;

import android.content.Context;
import app.prefs.AppPreferences;
import checks.Lazies;
import provider.ProviderModule;

/**
 * Supplies AppPreferences, built from the Android Context.
 */
public final class StorageFactory implements ProviderModule<AppPreferences> {
    private final PreferencesModule module;
    private final ProviderModule<Context> contextProvider;

    public StorageFactory(PreferencesModule preferencesModule, ProviderModule<Context> contextProvider) {
        this.module = preferencesModule;
        this.contextProvider = contextProvider;


    }

    public static StorageFactory create(PreferencesModule preferencesModule, ProviderModule<Context> contextProvider) {
        return new StorageFactory(preferencesModule, contextProvider);
    }

    public static AppPreferences provideStorage(PreferencesModule module, Context context) {
        // The module's providePreferencesStorage receives the context; a null result fails here.
        AppPreferences instance = module.providePreferencesStorage(context);
        return Lazies.checkNotNull(instance);
    }

    @Override
    public AppPreferences get() {
        // The context is re-fetched each call.
        return provideStorage(module, contextProvider.get());
    }
}

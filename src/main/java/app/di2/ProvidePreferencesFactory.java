package app.di2;

import app.di.base.ProviderModule;
import app.lazy.Lazies;
import app.network2.ErrorResponseMapper;

/**
 * Supplies an ErrorResponseMapper from RepositoryModule.provideResponseHelper. It has no
 * dependencies of its own.
 */
public final class ProvidePreferencesFactory implements ProviderModule<ErrorResponseMapper> {
    private final RepositoryModule module;

    public ProvidePreferencesFactory(RepositoryModule module) {
        this.module = module;
    }

    @Override public ErrorResponseMapper get() {
        // The module is called again on every get().
        return providePreferences(module);
    }

    public static ProvidePreferencesFactory create(RepositoryModule module) {
        return new ProvidePreferencesFactory(module);
    }

    public static ErrorResponseMapper providePreferences(RepositoryModule module) {
        return Lazies.checkNotNull(module.provideResponseHelper());
    }
}

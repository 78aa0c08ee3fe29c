/*
 * Dagger factory that returns an ErrorResponseMapper from RepositoryModule.provideResponseHelper,
 * which takes no arguments, and rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.network2.ErrorResponseMapper;

public final class ProvidePreferencesFactory implements Factory<ErrorResponseMapper> {
    private final RepositoryModule module;

    public ProvidePreferencesFactory(RepositoryModule module) {
        this.module = module;
    }

    @Override public ErrorResponseMapper get() {
        return providePreferences(module);
    }

    public static ProvidePreferencesFactory create(RepositoryModule module) {
        return new ProvidePreferencesFactory(module);
    }

    /**
     * ProvideGatewayFactory takes a mapper of this type as its third dependency; each call here
     * asks the module again.
     */
    public static ErrorResponseMapper providePreferences(RepositoryModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideResponseHelper());
    }
}

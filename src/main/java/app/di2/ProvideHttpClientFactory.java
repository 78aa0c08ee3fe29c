/*
 * Dagger factory that creates a ResourceProvider from an Android Context through
 * DomainModule.provideResourceManager, fetching the Context from its provider on each get() call.
 */
package app.di2;

import android.content.Context;

import app.access.ResourceProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideHttpClientFactory implements Factory<ResourceProvider> {
    private final DomainModule module;
    private final Provider<Context> contextProvider;

    public ProvideHttpClientFactory(DomainModule module,
                                     Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override public ResourceProvider get() {
        return provideHttpClient(module, contextProvider.get());
    }

    public static ProvideHttpClientFactory create(DomainModule module, Provider<Context> contextProvider) {
        return new ProvideHttpClientFactory(module, contextProvider);
    }

    public static ResourceProvider provideHttpClient(DomainModule module, Context context) {
        // The Context goes straight to the module; checkNotNullFromProvides throws
        // NullPointerException if the module returns null, so callers always receive a non-null
        // ResourceProvider.
        return Preconditions.checkNotNullFromProvides(module.provideResourceManager(context));
    }
}

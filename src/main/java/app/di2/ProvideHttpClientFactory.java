package app.di2;

import android.content.Context;

import app.access.ResourceProvider;
import app.di.base.ProviderModule;
import app.lazy.Lazies;

/**
 * Supplies a ResourceProvider made by DomainModule.provideResourceManager. Nothing is cached here,
 * so each get() calls the module again.
 */
public final class ProvideHttpClientFactory implements ProviderModule<ResourceProvider> {
    private final DomainModule module;
    private final ProviderModule<Context> contextProvider;

    public ProvideHttpClientFactory(DomainModule module,
                                     ProviderModule<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override public ResourceProvider get() {
        // A Context is fetched from contextProvider on every call.
        return provideHttpClient(module, contextProvider.get());
    }

    public static ProvideHttpClientFactory create(DomainModule module, ProviderModule<Context> contextProvider) {
        return new ProvideHttpClientFactory(module, contextProvider);
    }

    /**
     * This static form is for callers that already hold a Context. The module's result goes
     * through Lazies.checkNotNull before it is returned.
     */
    public static ResourceProvider provideHttpClient(DomainModule module, Context context) {
        return Lazies.checkNotNull(module.provideResourceManager(context));
    }
}

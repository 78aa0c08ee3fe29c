package app.di2;

import cache.BreadCrumbsInnerFormCache;
import checks.Lazies;
import provider.ProviderModule;

/**
 * Supplies the BreadCrumbsInnerFormCache from the providers module's provideCounterStore method.
 */
public final class CacheFactory implements ProviderModule<BreadCrumbsInnerFormCache> {
    private final ProvidersModule module;

    public CacheFactory(ProvidersModule providersModule) {
        module = providersModule;
    }

    public static CacheFactory create(ProvidersModule providersModule) {
        return new CacheFactory(providersModule);
    }

    public static BreadCrumbsInnerFormCache provideBreadCrumbsInnerFormCache(ProvidersModule instance) {
        BreadCrumbsInnerFormCache instance1 = instance.provideCounterStore();
        // Null is rejected here rather than at the point of use.
        return Lazies.checkNotNull(instance1);
    }

    @Override
    public BreadCrumbsInnerFormCache get() {
        return provideBreadCrumbsInnerFormCache(module);
    }
}

/*
 * Supplies a BreadCrumbsInnerFormCache taken from the module's provideCounterStore, with no other
 * inputs. get() simply forwards the held module to the static provideBreadCrumbsInnerFormCache.
 */
package app.di2;

import cache.BreadCrumbsInnerFormCache;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CacheFactory implements Factory<BreadCrumbsInnerFormCache> {
    private final ProvidersModule module;

    public CacheFactory(ProvidersModule providersModule) {
        module = providersModule;
    }

    public static CacheFactory create(ProvidersModule providersModule) {
        return new CacheFactory(providersModule);
    }

    public static BreadCrumbsInnerFormCache provideBreadCrumbsInnerFormCache(ProvidersModule instance) {
        BreadCrumbsInnerFormCache instance1 = instance.provideCounterStore();
        // Rejects a null from the module with NullPointerException instead of returning it.
        return Preconditions.checkNotNullFromProvides(instance1);
    }

    @Override
    public BreadCrumbsInnerFormCache get() {
        return provideBreadCrumbsInnerFormCache(module);
    }
}

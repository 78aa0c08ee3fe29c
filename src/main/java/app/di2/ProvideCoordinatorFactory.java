/*
 * Dagger factory that gets a CacheStore from AppModule.provideCacheStore, with no other
 * dependencies, and rejects a null result through checkNotNullFromProvides.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.store.CacheStore;

public final class ProvideCoordinatorFactory implements Factory<CacheStore> {
    private final AppModule module;

    public ProvideCoordinatorFactory(AppModule module) {
        this.module = module;
    }


    @Override public CacheStore get() {
        return provideCoordinator(module);
    }


    public static ProvideCoordinatorFactory create(AppModule module) {
        return new ProvideCoordinatorFactory(module);
    }

    /**
     * Static so a component can call it directly; each call asks the module again, so whether one
     * instance is shared depends on the module or component scope.
     */
    public static CacheStore provideCoordinator(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.provideCacheStore());
    }
}

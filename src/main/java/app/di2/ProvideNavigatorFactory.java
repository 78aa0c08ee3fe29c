/*
 * Dagger factory that returns a SettingsStore from AppModule.provideSettingsStore, with no other
 * dependencies, and rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.store.SettingsStore;

public final class ProvideNavigatorFactory implements Factory<SettingsStore> {
    private final AppModule module;

    public ProvideNavigatorFactory(AppModule module) {
        this.module = module;
    }


    @Override public SettingsStore get() {
        return provideNavigator(module);
    }


    public static ProvideNavigatorFactory create(AppModule module) {
        return new ProvideNavigatorFactory(module);
    }

    /**
     * Static so a component can call it directly; each call asks the module again.
     */
    public static SettingsStore provideNavigator(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.provideSettingsStore());
    }
}

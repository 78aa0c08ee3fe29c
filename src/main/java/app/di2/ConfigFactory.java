package app.di2;

import app.schedule.AppHolder;
import checks.Lazies;
import provider.ProviderModule;

public final class ConfigFactory implements ProviderModule<AppHolder> {
    /**
     * Static provider only: this class keeps no module and has no get() of its own.
     */
    public static AppHolder provideConfig(AppModule module) {
        AppHolder instance = module.provideSchedulersHolder();
        return Lazies.checkNotNull(instance);
    }
}

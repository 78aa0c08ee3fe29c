package app.di2;

import app.device.GpsWatchers;
import app.di.base.ProviderModule;
import app.lazy.Lazies;

/**
 * Supplies GpsWatchers from AppModule.provideServiceBundle. It has no dependencies.
 */
public final class ProvideEventBusFactory implements ProviderModule<GpsWatchers> {
    private final AppModule module;

    public ProvideEventBusFactory(AppModule module) {
        this.module = module;
    }

    @Override public GpsWatchers get() {
        // The module is called again on every get().
        return provideEventBus(module);
    }

    public static ProvideEventBusFactory create(AppModule module) {
        return new ProvideEventBusFactory(module);
    }

    public static GpsWatchers provideEventBus(AppModule appModule) {
        return Lazies.checkNotNull(appModule.provideServiceBundle());
    }
}

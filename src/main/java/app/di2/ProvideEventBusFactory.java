/*
 * Dagger factory that yields a GpsWatchers from AppModule.provideServiceBundle, which takes no
 * arguments; a null result throws NullPointerException.
 */
package app.di2;

import app.device.GpsWatchers;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideEventBusFactory implements Factory<GpsWatchers> {
    private final AppModule module;

    public ProvideEventBusFactory(AppModule module) {
        this.module = module;
    }

    @Override public GpsWatchers get() {
        return provideEventBus(module);
    }

    public static ProvideEventBusFactory create(AppModule module) {
        return new ProvideEventBusFactory(module);
    }

    /**
     * Static path a component can call directly; every call asks the module again.
     */
    public static GpsWatchers provideEventBus(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.provideServiceBundle());
    }
}

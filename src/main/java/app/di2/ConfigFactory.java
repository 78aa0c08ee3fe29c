/*
 * Exposes a static method that obtains an AppHolder from the given module's
 * provideSchedulersHolder and rejects null.
 */
package app.di2;

import app.schedule.AppHolder;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ConfigFactory implements Factory<AppHolder> {
    public static AppHolder provideConfig(AppModule module) {
        AppHolder instance = module.provideSchedulersHolder();
        return Preconditions.checkNotNullFromProvides(instance);
    }
}

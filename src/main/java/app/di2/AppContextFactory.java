/*
 * Hands out the Android Context returned by the module's provideContext after a null check; get()
 * and the static provideAppContext both make that same call.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class AppContextFactory implements Factory<Context> {
    private final DomainModule module;

    public AppContextFactory(DomainModule domainModule) {
        module = domainModule;
    }

    public static AppContextFactory create(DomainModule domainModule) {
        return new AppContextFactory(domainModule);
    }

    public static Context provideAppContext(DomainModule instance) {
        Context instance1 = instance.provideContext();
        // A null Context from the module fails here with NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance1);
    }

    @Override
    public Context get() {
        return provideAppContext(module);
    }
}

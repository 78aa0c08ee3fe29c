/*
 * Gets a Gson from the module's provideGson and null-checks it. get() delegates to the static
 * provideGson, so both entry points behave alike.
 */
package app.di2;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Supplies the Gson instance built by the module.
 */
public final class GsonFactory implements Factory<Gson> {
    /**
     * The module is asked for a Gson on every request; no Gson is stored in this class.
     */
    private final ApiClientModule module;

    public GsonFactory(ApiClientModule apiClientModule) {
        module = apiClientModule;
    }

    public static GsonFactory create(ApiClientModule apiClientModule) {
        return new GsonFactory(apiClientModule);
    }

    public static Gson provideGson(ApiClientModule module) {
        Gson instance = module.provideGson();
        // A null from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }
}

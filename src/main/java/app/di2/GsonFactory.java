package app.di2;

import com.google.gson.f_2;
import checks.Lazies;
import provider.ProviderModule;

/**
 * Supplies the f_2 instance built by the module.
 */
public final class GsonFactory implements ProviderModule<f_2> {
    private final ApiClientModule module;

    public GsonFactory(ApiClientModule apiClientModule) {
        module = apiClientModule;
    }

    public static GsonFactory create(ApiClientModule apiClientModule) {
        return new GsonFactory(apiClientModule);
    }

    public static f_2 provideGson(ApiClientModule module) {
        f_2 instance = module.provideGson();
        // Null from the module fails here with a null check, not later at use.
        return Lazies.checkNotNull(instance);
    }

    @Override
    public f_2 get() {
        return provideGson(module);
    }
}

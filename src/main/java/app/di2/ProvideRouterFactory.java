package app.di2;

import app.di.base.ProviderModule;
import app.lazy.Lazies;
import app.store.SessionStore;

/**
 * Supplies a SessionStore from AppModule.provideSessionStore. It has no dependencies.
 */
public final class ProvideRouterFactory implements ProviderModule<SessionStore> {
    private final AppModule module;

    public ProvideRouterFactory(AppModule module) {
        this.module = module;
    }


    @Override public SessionStore get() {
        // The module is called again on every get().
        return provideRouter(module);
    }

    public static ProvideRouterFactory create(AppModule module) {
        return new ProvideRouterFactory(module);
    }

    public static SessionStore provideRouter(AppModule appModule) {
        return Lazies.checkNotNull(appModule.provideSessionStore());
    }
}

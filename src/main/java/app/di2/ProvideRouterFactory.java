/*
 * Dagger factory that returns a SessionStore from AppModule.provideSessionStore, which takes no
 * arguments, and rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.store.SessionStore;

public final class ProvideRouterFactory implements Factory<SessionStore> {
    private final AppModule module;

    public ProvideRouterFactory(AppModule module) {
        this.module = module;
    }


    @Override public SessionStore get() {
        return provideRouter(module);
    }

    public static ProvideRouterFactory create(AppModule module) {
        return new ProvideRouterFactory(module);
    }

    /**
     * Static so a component can call it directly; each call asks the module again.
     */
    public static SessionStore provideRouter(AppModule appModule) {
        return Preconditions.checkNotNullFromProvides(appModule.provideSessionStore());
    }
}

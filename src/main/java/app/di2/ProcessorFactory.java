/*
 * Produces a TokenAuthenticator from the auth network module's provideAuthInterceptorProvider,
 * which is fed an AuthSessionManager, AppPreferences and an EventDispatcher2. Each get() reads the
 * three providers in that order and passes their values through the static provideProcessor, which
 * null-checks the result. The AuthSessionManager input is the type ManagerFactory builds.
 */
package app.di2;

import app.details.EventDispatcher2;
import app.network2.AuthSessionManager;
import app.network2.TokenAuthenticator;
import app.prefs.AppPreferences;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProcessorFactory implements Factory<TokenAuthenticator> {
    private final AuthNetworkModule module;
    private final Provider<AuthSessionManager> authSessionManagerProvider;
    /**
     * Provider of AppPreferences, received as appPreferencesProvider and passed on as
     * currentUserStore.
     */
    private final Provider<AppPreferences> currentUserStoreProvider;
    private final Provider<EventDispatcher2> notifierProvider;

    public ProcessorFactory(AuthNetworkModule authNetworkModule, Provider<AuthSessionManager> authSessionManagerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<EventDispatcher2> notifierProvider) {
        module = authNetworkModule;
        this.authSessionManagerProvider = authSessionManagerProvider;
        currentUserStoreProvider = appPreferencesProvider;
        this.notifierProvider = notifierProvider;


    }

    public static ProcessorFactory create(AuthNetworkModule authNetworkModule, Provider<AuthSessionManager> authSessionManagerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<EventDispatcher2> notifierProvider) {
        return new ProcessorFactory(authNetworkModule, authSessionManagerProvider, appPreferencesProvider, notifierProvider);
    }

    public static TokenAuthenticator provideProcessor(AuthNetworkModule module, AuthSessionManager authHolder, AppPreferences currentUserStore, EventDispatcher2 notifier) {
        // Arguments go positionally: session manager, then preferences, then dispatcher.
        TokenAuthenticator instance = module.provideAuthInterceptorProvider(authHolder, currentUserStore, notifier);
        // Throws NullPointerException on a null result.
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public TokenAuthenticator get() {
        // The session manager is resolved first, before the preferences and the dispatcher.
        return provideProcessor(module, authSessionManagerProvider.get(), currentUserStoreProvider.get(), notifierProvider.get());
    }
}

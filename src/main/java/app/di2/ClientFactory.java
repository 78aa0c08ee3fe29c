/*
 * Supplies an RxJava2CallAdapterFactory from the authentication module's
 * provideCallAdapterFactory. This is a separate source from the one AltClientFactory uses, which
 * is built on the domain-name module.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class ClientFactory implements Factory<RxJava2CallAdapterFactory> {
    private final AuthNetworkModule module;

    public ClientFactory(AuthNetworkModule authNetworkModule) {
        module = authNetworkModule;
    }

    public static ClientFactory create(AuthNetworkModule authNetworkModule) {
        return new ClientFactory(authNetworkModule);
    }

    public static RxJava2CallAdapterFactory provideClient(AuthNetworkModule module) {
        RxJava2CallAdapterFactory instance = module.provideCallAdapterFactory();
        // A null from the module raises NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public RxJava2CallAdapterFactory get() {
        return provideClient(module);
    }
}

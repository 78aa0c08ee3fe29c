package app.di2;

import checks.Lazies;
import provider.ProviderModule;
import adapter.CallAdapterFactory;

/**
 * Supplies the CallAdapterFactory from the auth network module; AltClientFactory supplies the same
 * type from another module.
 */
public final class ClientFactory implements ProviderModule<CallAdapterFactory> {
    private final AuthNetworkModule module;

    public ClientFactory(AuthNetworkModule authNetworkModule) {
        module = authNetworkModule;
    }

    public static ClientFactory create(AuthNetworkModule authNetworkModule) {
        return new ClientFactory(authNetworkModule);
    }

    public static CallAdapterFactory provideClient(AuthNetworkModule module) {
        CallAdapterFactory instance = module.provideCallAdapterFactory();
        // Null results are rejected here.
        return Lazies.checkNotNull(instance);
    }

    @Override
    public CallAdapterFactory get() {
        return provideClient(module);
    }
}

package app.di2;

import checks.Lazies;
import provider.ProviderModule;
import adapter.CallAdapterFactory;

/**
 * Supplies the CallAdapterFactory from the DomainNameModule, separately from ClientFactory.
 */
public final class AltClientFactory implements ProviderModule<CallAdapterFactory> {
    private final DomainNameModule module;

    public AltClientFactory(DomainNameModule domainNameModule) {
        module = domainNameModule;
    }

    public static AltClientFactory create(DomainNameModule domainNameModule) {
        return new AltClientFactory(domainNameModule);
    }

    public static CallAdapterFactory provideAltClient(DomainNameModule module) {
        CallAdapterFactory instance = module.provideCallAdapterFactory();
        // A null result from the module is rejected here.
        return Lazies.checkNotNull(instance);
    }

    @Override
    public CallAdapterFactory get() {
        return provideAltClient(module);
    }
}

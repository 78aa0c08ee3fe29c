/*
 * Supplies an RxJava2CallAdapterFactory by delegating to the held module's
 * provideCallAdapterFactory and rejecting a null result; get() and the static provideAltClient
 * share that path.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class AltClientFactory implements Factory<RxJava2CallAdapterFactory> {
    private final DomainNameModule module;

    public AltClientFactory(DomainNameModule domainNameModule) {
        module = domainNameModule;
    }

    public static AltClientFactory create(DomainNameModule domainNameModule) {
        return new AltClientFactory(domainNameModule);
    }

    public static RxJava2CallAdapterFactory provideAltClient(DomainNameModule module) {
        RxJava2CallAdapterFactory instance = module.provideCallAdapterFactory();
        // Throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(instance);
    }

    @Override
    public RxJava2CallAdapterFactory get() {
        return provideAltClient(module);
    }
}

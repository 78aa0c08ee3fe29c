package app.di2;

import app.di.base.ProviderModule;
import app.lazy.Lazies;
import app.tasks.SyncController;
import app.task.status.ContactRemoteSource;

/**
 * Supplies a ContactRemoteSource made by NetworkModule.createNetworkStatusObserver from a
 * SyncController.
 */
public final class ProvideDispatcherFactory implements ProviderModule<ContactRemoteSource> {
    private final NetworkModule module;
    private final ProviderModule<SyncController> factoryProvider;

    public ProvideDispatcherFactory(NetworkModule module,
                                     ProviderModule<SyncController> factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    @Override public ContactRemoteSource get() {
        // The SyncController is fetched from factoryProvider on every call, and the module is
        // called again each time.
        return provideDispatcher(module, factoryProvider.get());
    }

    public static ProvideDispatcherFactory create(NetworkModule module, ProviderModule<SyncController> factoryProvider) {
        return new ProvideDispatcherFactory(module, factoryProvider);
    }

    /**
     * This static form is for callers that already hold a SyncController.
     */
    public static ContactRemoteSource provideDispatcher(NetworkModule module, SyncController syncController) {
        return Lazies.checkNotNull(module.createNetworkStatusObserver(syncController));
    }
}

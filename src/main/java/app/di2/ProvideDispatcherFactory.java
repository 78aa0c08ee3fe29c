/*
 * Dagger factory that turns a SyncController into a ContactRemoteSource through
 * NetworkModule.createNetworkStatusObserver; get() fetches the controller from its provider on
 * each call and rejects a null result.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.tasks.SyncController;
import app.task.status.ContactRemoteSource;
import javax.inject.Provider;

public final class ProvideDispatcherFactory implements Factory<ContactRemoteSource> {
    private final NetworkModule module;
    private final Provider<SyncController> factoryProvider;

    public ProvideDispatcherFactory(NetworkModule module,
                                     Provider<SyncController> factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    @Override public ContactRemoteSource get() {
        return provideDispatcher(module, factoryProvider.get());
    }

    public static ProvideDispatcherFactory create(NetworkModule module, Provider<SyncController> factoryProvider) {
        return new ProvideDispatcherFactory(module, factoryProvider);
    }

    /**
     * The controller is the module method's only input; checkNotNullFromProvides throws
     * NullPointerException if the method returns null.
     */
    public static ContactRemoteSource provideDispatcher(NetworkModule module, SyncController syncController) {
        return Preconditions.checkNotNullFromProvides(module.createNetworkStatusObserver(syncController));
    }
}

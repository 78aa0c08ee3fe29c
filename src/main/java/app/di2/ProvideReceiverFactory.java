/*
 * Dagger factory for SyncController, which NetworkModule.createNetworkDataSource builds from an
 * IntentFilter, a NetworkStatus, a ConnectivityReceiver and a TaskStatusStore. Each get() resolves
 * the four providers in that order and passes the values by position. ProvideDispatcherFactory,
 * ProvideFactoryFactory and ProvideSessionFactory each take a SyncController as an input. A null
 * result from the module throws NullPointerException.
 */
package app.di2;

import android.content.IntentFilter;

import dagger.internal.Factory;
import app.device.NetworkStatus;
import dagger.internal.Preconditions;
import app.network2.ConnectivityReceiver;
import app.tasks.SyncController;
import app.task.status.TaskStatusStore;
import javax.inject.Provider;

public final class ProvideReceiverFactory implements Factory<SyncController> {
    private final NetworkModule module;
    private final Provider<IntentFilter> filterProvider;
    /**
     * The field names do not follow the types: dispatcherProvider supplies the NetworkStatus,
     * storeProvider the ConnectivityReceiver and notifierProvider the TaskStatusStore.
     */
    private final Provider<NetworkStatus> dispatcherProvider;
    private final Provider<ConnectivityReceiver> storeProvider;
    private final Provider<TaskStatusStore> notifierProvider;

    public ProvideReceiverFactory(NetworkModule module,
                                   Provider<IntentFilter> filterProvider,
                                   Provider<NetworkStatus> dispatcherProvider,
                                   Provider<ConnectivityReceiver> storeProvider,
                                   Provider<TaskStatusStore> notifierProvider) {
        this.module = module;
        this.filterProvider = filterProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.storeProvider = storeProvider;
        this.notifierProvider = notifierProvider;
    }

    @Override public SyncController get() {
        // Arguments are evaluated left to right, so the IntentFilter is obtained first and the
        // TaskStatusStore last.
        return provideReceiver(module, filterProvider.get(), dispatcherProvider.get(), storeProvider.get(), notifierProvider.get());
    }

    public static ProvideReceiverFactory create(NetworkModule module,
                                                 Provider<IntentFilter> filterProvider,
                                                 Provider<NetworkStatus> dispatcherProvider,
                                                 Provider<ConnectivityReceiver> storeProvider,
                                                 Provider<TaskStatusStore> notifierProvider) {
        return new ProvideReceiverFactory(module, filterProvider, dispatcherProvider, storeProvider, notifierProvider);
    }

    public static SyncController provideReceiver(NetworkModule module, IntentFilter intentFilter, NetworkStatus networkStatus, ConnectivityReceiver connectivityReceiver, TaskStatusStore taskStatusStore) {
        // Parameter order must match createNetworkDataSource exactly; all four types differ, so a
        // swapped pair fails to compile.
        return Preconditions.checkNotNullFromProvides(module.createNetworkDataSource(intentFilter, networkStatus, connectivityReceiver, taskStatusStore));
    }
}

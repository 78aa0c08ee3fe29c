/*
 * Dagger factory for NetworkStateMerger: it holds a provider of NetworkMonitor, and on each get it
 * pulls a monitor from that provider and builds a new merger around it. The static create builds a
 * merger directly from a monitor already in hand.
 */
package app.sync;

import app.navigation.screens.NetworkMonitor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkStateMergerProvider implements Factory {
    private final Provider<NetworkMonitor> delegate;

    public NetworkStateMergerProvider(Provider<NetworkMonitor> networkMonitorProvider) {
        this.delegate = networkMonitorProvider;
    }

    public static NetworkStateMergerProvider of(Provider<NetworkMonitor> networkMonitorProvider) {
        return new NetworkStateMergerProvider(networkMonitorProvider);
    }

    public static NetworkStateMerger create(NetworkMonitor networkMonitor) {
        return new NetworkStateMerger(networkMonitor);
    }

    @Override
    public NetworkStateMerger get() {
        return create(delegate.get());
    }
}

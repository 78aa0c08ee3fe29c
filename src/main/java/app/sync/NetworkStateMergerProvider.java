package app.sync;

import app.navigation.screens.NetworkMonitor;

/**
 * Wraps a provider of the network monitor, so each get() returns a new NetworkStateMerger.
 */
public final class NetworkStateMergerProvider implements m9.a_2 {
    private final m9.a_2<NetworkMonitor> delegate;

    public NetworkStateMergerProvider(m9.a_2<NetworkMonitor> networkMonitorProvider) {
        this.delegate = networkMonitorProvider;
    }

    public static NetworkStateMergerProvider of(m9.a_2<NetworkMonitor> networkMonitorProvider) {
        return new NetworkStateMergerProvider(networkMonitorProvider);
    }

    /**
     * Shared static factory, so direct callers and get() construct the merger the same way.
     */
    public static NetworkStateMerger create(NetworkMonitor networkMonitor) {
        return new NetworkStateMerger(networkMonitor);
    }

    @Override
    public NetworkStateMerger get() {
        // The monitor is fetched through the delegate on each call rather than held.
        return create(delegate.get());
    }
}

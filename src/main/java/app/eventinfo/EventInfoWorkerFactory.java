/*
 * Dagger factory that builds an EventInfoCollector. create and the constructor only store the
 * three providers. get reads a Context, a NetworkMonitor and AppPreferences from them and passes
 * these to createWorker, which calls the EventInfoCollector constructor. No dependency is fetched
 * before get runs, and each get call builds a new collector.
 */
package app.eventinfo;

import android.content.Context;

import app.navigation.screens.NetworkMonitor;

import app.prefs.AppPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EventInfoWorkerFactory implements Factory {

    private final Provider<Context> contextProvider;
    private final Provider<NetworkMonitor> helperProvider;
    private final Provider<AppPreferences> managerProvider;

    public EventInfoWorkerFactory(Provider<Context> contextProvider, Provider<NetworkMonitor> helperProvider, Provider<AppPreferences> managerProvider) {
        this.contextProvider = contextProvider;
        this.helperProvider = helperProvider;
        this.managerProvider = managerProvider;
    }

    public static EventInfoWorkerFactory create(Provider<Context> contextProvider, Provider<NetworkMonitor> helperProvider, Provider<AppPreferences> managerProvider) {
        return new EventInfoWorkerFactory(contextProvider, helperProvider, managerProvider);
    }

    /**
     * Lets a caller that already holds the three dependencies build a collector without providers.
     */
    public static EventInfoCollector createWorker(Context context, NetworkMonitor helper, AppPreferences manager) {
        return new EventInfoCollector(context, helper, manager);
    }

    @Override
    public EventInfoCollector get() {
        return createWorker(contextProvider.get(), helperProvider.get(), managerProvider.get());
    }
}

package app.eventinfo;

import android.content.Context;

import app.navigation.screens.NetworkMonitor;

import app.prefs.AppPreferences;

/**
 * A provider that builds an EventInfoCollector from three injected providers.
 */
public final class EventInfoWorkerFactory implements m9.a_2 {

    private final m9.a_2<Context> contextProvider;
    private final m9.a_2<NetworkMonitor> helperProvider;
    private final m9.a_2<AppPreferences> managerProvider;

    public EventInfoWorkerFactory(m9.a_2<Context> contextProvider, m9.a_2<NetworkMonitor> helperProvider, m9.a_2<AppPreferences> managerProvider) {
        this.contextProvider = contextProvider;
        this.helperProvider = helperProvider;
        this.managerProvider = managerProvider;
    }

    /**
     * Only wraps the providers; nothing is resolved until get is called.
     */
    public static EventInfoWorkerFactory create(m9.a_2<Context> contextProvider, m9.a_2<NetworkMonitor> helperProvider, m9.a_2<AppPreferences> managerProvider) {
        return new EventInfoWorkerFactory(contextProvider, helperProvider, managerProvider);
    }

    /**
     * Builds a collector straight from its dependencies, without going through the providers.
     */
    public static EventInfoCollector createWorker(Context context, NetworkMonitor helper, AppPreferences manager) {
        return new EventInfoCollector(context, helper, manager);
    }

    /**
     * Each call asks all three providers again and returns a new EventInfoCollector, so results
     * are not cached.
     */
    @Override
    public EventInfoCollector get() {
        return createWorker(contextProvider.get(), helperProvider.get(), managerProvider.get());
    }
}

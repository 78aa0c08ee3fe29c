package app.scan;

import android.content.Context;

import m9.a_2;

import app.di.repository.ApiCallHandler;
import app.prefs.AppPreferences;

/**
 * Builds a new TaskUpdateRepository on every get, pulling each dependency from its provider at
 * that moment.
 */
public final class ScannerFactory implements a_2 {
    private final a_2<AppPreferences> repositoryProvider;
    private final a_2<Context> contextProvider;
    private final a_2<ApiCallHandler> configProvider;

    public ScannerFactory(a_2<AppPreferences> repositoryProvider, a_2<Context> contextProvider, a_2<ApiCallHandler> configProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static ScannerFactory create(a_2<AppPreferences> repositoryProvider, a_2<Context> contextProvider, a_2<ApiCallHandler> configProvider) {
        return new ScannerFactory(repositoryProvider, contextProvider, configProvider);
    }

    /**
     * Static path for creating the repository without going through providers.
     */
    public static TaskUpdateRepository newScanner(AppPreferences prefs, Context context, ApiCallHandler gatewayRepositories) {
        return new TaskUpdateRepository(prefs, context, gatewayRepositories);
    }

    @Override
    public TaskUpdateRepository get() {
        // No caching here: each call reads all three providers and returns a distinct instance.
        return newScanner(repositoryProvider.get(), contextProvider.get(), configProvider.get());
    }
}

/*
 * Dagger factory for TaskUpdateRepository. It keeps providers for the preferences, Android Context
 * and ApiCallHandler, and get builds a new repository from one value of each. newScanner is the
 * same construction for callers that already hold the three values.
 */
package app.scan;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

import app.di.repository.ApiCallHandler;
import app.prefs.AppPreferences;

public final class ScannerFactory implements Factory {
    private final Provider<AppPreferences> repositoryProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ApiCallHandler> configProvider;

    public ScannerFactory(Provider<AppPreferences> repositoryProvider, Provider<Context> contextProvider, Provider<ApiCallHandler> configProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static ScannerFactory create(Provider<AppPreferences> repositoryProvider, Provider<Context> contextProvider, Provider<ApiCallHandler> configProvider) {
        return new ScannerFactory(repositoryProvider, contextProvider, configProvider);
    }

    /**
     * Passes its three arguments straight to the TaskUpdateRepository constructor without checking
     * them for null.
     */
    public static TaskUpdateRepository newScanner(AppPreferences prefs, Context context, ApiCallHandler gatewayRepositories) {
        return new TaskUpdateRepository(prefs, context, gatewayRepositories);
    }

    @Override
    public TaskUpdateRepository get() {
        // Reads the providers in constructor argument order, preferences, Context, then
        // ApiCallHandler, once per get call, so a provider that creates values supplies fresh ones
        // each time.
        return newScanner(repositoryProvider.get(), contextProvider.get(), configProvider.get());
    }
}

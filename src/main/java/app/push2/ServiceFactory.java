/*
 * Dagger factory that builds a DevicePushRegistrar from three providers, passing the
 * AppPreferences, Context and ApiCallHandler values to its constructor in that order. The
 * constructor only stores the providers, and nothing is resolved until get() is called.
 * newInstance builds a registrar from ready values without providers.
 */
package app.push2;

import android.content.Context;

import app.di.repository.ApiCallHandler;
import app.prefs.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<DevicePushRegistrar> {
    private final Provider<AppPreferences> repositoryProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ApiCallHandler> configProvider;

    public ServiceFactory(Provider<AppPreferences> repositoryProvider, Provider<Context> contextProvider, Provider<ApiCallHandler> configProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static ServiceFactory create(Provider<AppPreferences> repositoryProvider, Provider<Context> contextProvider, Provider<ApiCallHandler> configProvider) {
        return new ServiceFactory(repositoryProvider, contextProvider, configProvider);
    }

    public static DevicePushRegistrar newInstance(AppPreferences repository, Context context, ApiCallHandler config) {
        return new DevicePushRegistrar(repository, context, config);
    }

    @Override
    public DevicePushRegistrar get() {
        return newInstance(repositoryProvider.get(), contextProvider.get(), configProvider.get());
    }
}

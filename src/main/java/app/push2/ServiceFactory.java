package app.push2;

import android.content.Context;

import app.di.repository.ApiCallHandler;
import app.prefs.AppPreferences;

import m9.a_2;

/**
 * Keeps three a_2 fields and builds nothing in the constructor; a registrar is built only in get()
 * or newInstance.
 */
public final class ServiceFactory implements a_2<DevicePushRegistrar> {
    private final a_2<AppPreferences> repositoryProvider;
    private final a_2<Context> contextProvider;
    private final a_2<ApiCallHandler> configProvider;

    public ServiceFactory(a_2<AppPreferences> repositoryProvider, a_2<Context> contextProvider, a_2<ApiCallHandler> configProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static ServiceFactory create(a_2<AppPreferences> repositoryProvider, a_2<Context> contextProvider, a_2<ApiCallHandler> configProvider) {
        return new ServiceFactory(repositoryProvider, contextProvider, configProvider);
    }

    /**
     * Builds directly from ready values without the fields. Each call returns a new instance.
     */
    public static DevicePushRegistrar newInstance(AppPreferences repository, Context context, ApiCallHandler config) {
        return new DevicePushRegistrar(repository, context, config);
    }

    @Override
    public DevicePushRegistrar get() {
        // Calls get() on all three fields in constructor-parameter order, then builds a new
        // registrar. Nothing is cached here.
        return newInstance(repositoryProvider.get(), contextProvider.get(), configProvider.get());
    }
}

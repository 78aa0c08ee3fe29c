/*
 * Produces a DeviceStateMonitor by passing a Context and a NetworkMonitor from the injected
 * providers to DomainModule.provideDeviceInfoEvents. The static provideContext holds that step and
 * turns a null module result into a NullPointerException.
 */
package app.di2;

import android.content.Context;
import app.eventinfo.DeviceStateMonitor;
import app.navigation.screens.NetworkMonitor;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Provider {
  private final DomainModule module;

  private final Provider<Context> contextProvider;

  /**
   * Supplies the NetworkMonitor used as the second module argument.
   */
  private final Provider<NetworkMonitor> preferencesProvider;

  /**
   * Arguments are stored without null checks; a null provider only fails once get() dereferences
   * it.
   */
  public ContextFactory(DomainModule module, Provider<Context> contextProvider,
      Provider<NetworkMonitor> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static ContextFactory create(DomainModule module,
      Provider<Context> contextProvider,
      Provider<NetworkMonitor> preferencesProvider) {
    return new ContextFactory(module, contextProvider, preferencesProvider);
  }

  public static DeviceStateMonitor provideContext(DomainModule module, Context context,
      NetworkMonitor monitor) {
    return Preconditions.checkNotNullFromProvides(module.provideDeviceInfoEvents(context, monitor));
  }

  @Override
  public DeviceStateMonitor get() {
    // Both lookups run on every call, context first.
    return provideContext(module, contextProvider.get(), preferencesProvider.get());
  }
}

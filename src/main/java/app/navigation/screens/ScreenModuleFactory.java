/*
 * Builds a NetworkMonitor from a Context, asking the provider again on each get(). Here the static
 * create builds the NetworkMonitor and createFactory builds the factory, the reverse of the other
 * factories.
 */
package app.navigation.screens;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ScreenModuleFactory implements Factory {
  private final Provider<Context> contextProvider;

  public ScreenModuleFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkMonitor get() {
    return create(contextProvider.get());
  }

  public static ScreenModuleFactory createFactory(Provider<Context> contextProvider) {
    return new ScreenModuleFactory(contextProvider);
  }

  public static NetworkMonitor create(Context context) {
    return new NetworkMonitor(context);
  }
}

package app.navigation.screens;

import android.content.Context;

import m9.a_2;

/**
 * Despite its name, this provider builds a NetworkMonitor from a Context.
 */
public final class ScreenModuleFactory implements a_2 {
  private final a_2<Context> contextProvider;

  public ScreenModuleFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkMonitor get() {
    return create(contextProvider.get());
  }

  public static ScreenModuleFactory createFactory(a_2<Context> contextProvider) {
    return new ScreenModuleFactory(contextProvider);
  }

  /**
   * Direct construction path taking a resolved Context.
   */
  public static NetworkMonitor create(Context context) {
    return new NetworkMonitor(context);
  }
}

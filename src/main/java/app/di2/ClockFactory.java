/*
 * Hands out the OkHttpClient built by the argument-less AuthNetworkModule.provideOkHttpClient,
 * failing with NullPointerException if the module yields null.
 */
package app.di2;

import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

public final class ClockFactory implements Provider {
  private final AuthNetworkModule module;

  public ClockFactory(AuthNetworkModule module) {
    this.module = module;
  }

  public static ClockFactory create(AuthNetworkModule module) {
    return new ClockFactory(module);
  }

  public static OkHttpClient provideClock(AuthNetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient());
  }

  @Override
  public OkHttpClient get() {
    // Each call goes back to the module; no instance is held here.
    return provideClock(module);
  }
}

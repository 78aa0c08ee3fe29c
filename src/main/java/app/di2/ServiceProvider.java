/*
 * Dagger factory supplying the NetworkStatus from NetworkModule.createConnectivityHelper; it needs
 * no dependencies besides the module.
 */
package app.di2;

import app.device.NetworkStatus;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProvider implements Factory<NetworkStatus> {
  private final NetworkModule module;

  public ServiceProvider(NetworkModule module) {
    this.module = module;
  }

  public static ServiceProvider create(NetworkModule module) {
    return new ServiceProvider(module);
  }

  public static NetworkStatus provide(NetworkModule instance) {
    // Throws NullPointerException if createConnectivityHelper returns null.
    return Preconditions.checkNotNullFromProvides(instance.createConnectivityHelper());
  }

  @Override
  public NetworkStatus get() {
    // Calls the module method again on every get.
    return provide(module);
  }
}

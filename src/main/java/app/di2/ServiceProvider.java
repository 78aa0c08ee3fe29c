package app.di2;

import app.device.NetworkStatus;

/**
 * Supplies NetworkStatus from NetworkModule.createConnectivityHelper. ManagerProvider consumes it.
 */
public final class ServiceProvider implements m9.a_2<NetworkStatus> {
  private final NetworkModule module;

  public ServiceProvider(NetworkModule module) {
    this.module = module;
  }

  public static ServiceProvider create(NetworkModule module) {
    return new ServiceProvider(module);
  }

  public static NetworkStatus provide(NetworkModule instance) {
    return k8.b_2.c(instance.createConnectivityHelper());
  }

  @Override
  public NetworkStatus get() {
    // Each call goes back to the module, so repeated get() calls are not cached here.
    return provide(module);
  }
}

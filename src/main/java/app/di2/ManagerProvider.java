package app.di2;

import app.device.NetworkStatus;
import app.network2.ConnectivityReceiver;
import app.task.status.TaskStatusStore;

/**
 * Supplies ConnectivityReceiver, which is built from NetworkStatus and TaskStatusStore.
 */
public final class ManagerProvider implements m9.a_2<ConnectivityReceiver> {
  private final NetworkModule module;

  private final m9.a_2<NetworkStatus> sourceProvider;

  private final m9.a_2<TaskStatusStore> configProvider;

  public ManagerProvider(NetworkModule module,
      m9.a_2<NetworkStatus> sourceProvider,
      m9.a_2<TaskStatusStore> configProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
  }

  public static ManagerProvider create(NetworkModule module,
      m9.a_2<NetworkStatus> sourceProvider,
      m9.a_2<TaskStatusStore> configProvider) {
    return new ManagerProvider(module, sourceProvider, configProvider);
  }

  /**
   * The receiver is created from the NetworkStatus and TaskStatusStore passed in, which get()
   * resolves in that order.
   */
  public static ConnectivityReceiver provide(NetworkModule instance, NetworkStatus source,
      TaskStatusStore config) {
    return k8.b_2.c(instance.createNetworkChangeReceiver(source, config));
  }

  @Override
  public ConnectivityReceiver get() {
    // Both providers are asked on each call. Whether the NetworkStatus is shared depends on
    // sourceProvider.
    return provide(module, sourceProvider.get(), configProvider.get());
  }
}

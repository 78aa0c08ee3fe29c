/*
 * Dagger factory for ConnectivityReceiver: get takes a NetworkStatus and a TaskStatusStore from
 * their Providers and passes them to NetworkModule.createNetworkChangeReceiver through the static
 * provide.
 */
package app.di2;

import app.device.NetworkStatus;
import app.network2.ConnectivityReceiver;
import app.task.status.TaskStatusStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ManagerProvider implements Factory<ConnectivityReceiver> {
  private final NetworkModule module;

  private final Provider<NetworkStatus> sourceProvider;

  private final Provider<TaskStatusStore> configProvider;

  public ManagerProvider(NetworkModule module,
      Provider<NetworkStatus> sourceProvider,
      Provider<TaskStatusStore> configProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
  }

  public static ManagerProvider create(NetworkModule module,
      Provider<NetworkStatus> sourceProvider,
      Provider<TaskStatusStore> configProvider) {
    return new ManagerProvider(module, sourceProvider, configProvider);
  }

  public static ConnectivityReceiver provide(NetworkModule instance, NetworkStatus source,
      TaskStatusStore config) {
    // A null receiver from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createNetworkChangeReceiver(source, config));
  }

  @Override
  public ConnectivityReceiver get() {
    // source is fetched before config, matching the module method's parameter order; nothing is
    // cached between calls.
    return provide(module, sourceProvider.get(), configProvider.get());
  }
}

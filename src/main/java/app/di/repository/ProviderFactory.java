/*
 * Builds a RepositoryHolder from a TaskUpdateRepository and a DevicePushRegistrar. get() asks both
 * providers, the task update repository first, on every call. It passes the results to the static
 * createRepositoryHolder, and create wraps two providers in a new factory.
 */
package app.di.repository;

import app.push2.DevicePushRegistrar;
import app.scan.TaskUpdateRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory implements Factory {
  private final Provider<TaskUpdateRepository> taskUpdateRepositoryProvider;

  private final Provider<DevicePushRegistrar> devicePushRegistrarProvider;

  public ProviderFactory(Provider<TaskUpdateRepository> taskUpdateRepositoryProvider,
      Provider<DevicePushRegistrar> devicePushRegistrarProvider) {
    this.taskUpdateRepositoryProvider = taskUpdateRepositoryProvider;
    this.devicePushRegistrarProvider = devicePushRegistrarProvider;
  }

  /**
   * Each get() returns a new RepositoryHolder. Whether its two parts are shared between holders
   * depends on what the providers return.
   */
  @Override
  public RepositoryHolder get() {
    return createRepositoryHolder(taskUpdateRepositoryProvider.get(), devicePushRegistrarProvider.get());
  }

  public static ProviderFactory create(
      Provider<TaskUpdateRepository> taskUpdateRepositoryProvider,
      Provider<DevicePushRegistrar> devicePushRegistrarProvider) {
    return new ProviderFactory(taskUpdateRepositoryProvider, devicePushRegistrarProvider);
  }

  public static RepositoryHolder createRepositoryHolder(
      TaskUpdateRepository taskUpdateRepository, DevicePushRegistrar devicePushRegistrar) {
    return new RepositoryHolder(taskUpdateRepository, devicePushRegistrar);
  }
}

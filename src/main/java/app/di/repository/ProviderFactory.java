package app.di.repository;

import app.push2.DevicePushRegistrar;
import app.scan.TaskUpdateRepository;

/**
 * Provider that builds a new RepositoryHolder from the task update repository and push registrar.
 */
public final class ProviderFactory implements m9.a_2 {
  private final m9.a_2<TaskUpdateRepository> taskUpdateRepositoryProvider;

  private final m9.a_2<DevicePushRegistrar> devicePushRegistrarProvider;

  public ProviderFactory(m9.a_2<TaskUpdateRepository> taskUpdateRepositoryProvider,
      m9.a_2<DevicePushRegistrar> devicePushRegistrarProvider) {
    this.taskUpdateRepositoryProvider = taskUpdateRepositoryProvider;
    this.devicePushRegistrarProvider = devicePushRegistrarProvider;
  }

  @Override
  public RepositoryHolder get() {
    return createRepositoryHolder(taskUpdateRepositoryProvider.get(), devicePushRegistrarProvider.get());
  }

  public static ProviderFactory create(
      m9.a_2<TaskUpdateRepository> taskUpdateRepositoryProvider,
      m9.a_2<DevicePushRegistrar> devicePushRegistrarProvider) {
    return new ProviderFactory(taskUpdateRepositoryProvider, devicePushRegistrarProvider);
  }

  /**
   * Direct construction path that takes resolved instances instead of providers.
   */
  public static RepositoryHolder createRepositoryHolder(
      TaskUpdateRepository taskUpdateRepository, DevicePushRegistrar devicePushRegistrar) {
    return new RepositoryHolder(taskUpdateRepository, devicePushRegistrar);
  }
}

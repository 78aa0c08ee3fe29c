/*
 * Produces an EventInfoManager from an EventInfoCollector, an EventInfoRepository, a
 * DeviceStateMonitor and AppPreferences, passed in that order to
 * DomainModule.provideDeviceInfoUseCase. The repository and monitor are the types that
 * DatabaseFactory2 and ContextFactory return. The static provideUseCase performs the call and
 * throws NullPointerException on a null module result.
 */
package app.di2;

import app.eventinfo.DeviceStateMonitor;
import app.eventinfo.EventInfoCollector;
import app.eventinfo.EventInfoManager;
import app.eventinfo.EventInfoRepository;
import app.prefs.AppPreferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseFactory2 implements Provider {
  private final DomainModule module;

  /**
   * Supplies the EventInfoCollector, the first module argument.
   */
  private final Provider<EventInfoCollector> firstProvider;

  /**
   * Supplies the EventInfoRepository, the second argument.
   */
  private final Provider<EventInfoRepository> secondProvider;

  /**
   * Supplies the DeviceStateMonitor, the third argument.
   */
  private final Provider<DeviceStateMonitor> thirdProvider;

  private final Provider<AppPreferences> configProvider;

  public UseCaseFactory2(DomainModule module,
      Provider<EventInfoCollector> firstProvider,
      Provider<EventInfoRepository> secondProvider,
      Provider<DeviceStateMonitor> thirdProvider,
      Provider<AppPreferences> configProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.configProvider = configProvider;
  }

  public static UseCaseFactory2 create(DomainModule module,
      Provider<EventInfoCollector> firstProvider,
      Provider<EventInfoRepository> secondProvider,
      Provider<DeviceStateMonitor> thirdProvider,
      Provider<AppPreferences> configProvider) {
    return new UseCaseFactory2(module, firstProvider, secondProvider, thirdProvider, configProvider);
  }

  public static EventInfoManager provideUseCase(DomainModule module, EventInfoCollector collector,
      EventInfoRepository repository, DeviceStateMonitor monitor, AppPreferences config) {
    return Preconditions.checkNotNullFromProvides(module.provideDeviceInfoUseCase(collector, repository, monitor, config));
  }

  @Override
  public EventInfoManager get() {
    // All four lookups happen on every call, in parameter order.
    return provideUseCase(module, firstProvider.get(), secondProvider.get(), thirdProvider.get(), configProvider.get());
  }
}

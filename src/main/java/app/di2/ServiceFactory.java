/*
 * Produces an InvoicesRepository from AppPreferences and an ApiCallHandler by calling
 * RepositoryModule.provideSyncRepository. The static provideService carries the call and throws
 * NullPointerException if the module returns null.
 */
package app.di2;

import app.prefs.AppPreferences;
import invoice.repository.InvoicesRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.di.repository.ApiCallHandler;

public final class ServiceFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<AppPreferences> configProvider;

  /**
   * Supplies the ApiCallHandler, the second module argument.
   */
  private final Provider<ApiCallHandler> daoProvider;

  /**
   * Arguments are stored without null checks; a null provider fails only when get() runs.
   */
  public ServiceFactory(RepositoryModule module, Provider<AppPreferences> configProvider,
      Provider<ApiCallHandler> daoProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.daoProvider = daoProvider;
  }

  public static ServiceFactory create(RepositoryModule module,
      Provider<AppPreferences> configProvider, Provider<ApiCallHandler> daoProvider) {
    return new ServiceFactory(module, configProvider, daoProvider);
  }

  public static InvoicesRepository provideService(RepositoryModule module, AppPreferences config,
      ApiCallHandler dao) {
    return Preconditions.checkNotNullFromProvides(module.provideSyncRepository(config, dao));
  }

  @Override
  public InvoicesRepository get() {
    // Both dependencies are looked up again on each call, preferences first.
    return provideService(module, configProvider.get(), daoProvider.get());
  }
}

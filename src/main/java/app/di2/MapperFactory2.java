/*
 * Produces an EmailApi from AppPreferences, an AccountApi and an ErrorResponseMapper by passing
 * them to RepositoryModule.provideDomainNameRepository. The static provideMapper does the
 * delegation and rejects a null module result with a NullPointerException. get() feeds it fresh
 * values from the three providers on each call.
 */
package app.di2;

import app.api.AccountApi;
import app.prefs.AppPreferences;
import app.tasks.EmailApi;
import app.network2.ErrorResponseMapper;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MapperFactory2 implements Provider {
  private final RepositoryModule module;

  private final Provider<AppPreferences> configProvider;

  /**
   * Supplies the AccountApi, the module's second argument.
   */
  private final Provider<AccountApi> cacheProvider;

  /**
   * Supplies the ErrorResponseMapper, the third argument.
   */
  private final Provider<ErrorResponseMapper> factoryProvider;

  public MapperFactory2(RepositoryModule module,
      Provider<AppPreferences> configProvider, Provider<AccountApi> cacheProvider,
      Provider<ErrorResponseMapper> factoryProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.cacheProvider = cacheProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MapperFactory2 create(RepositoryModule module,
      Provider<AppPreferences> configProvider, Provider<AccountApi> cacheProvider,
      Provider<ErrorResponseMapper> factoryProvider) {
    return new MapperFactory2(module, configProvider, cacheProvider, factoryProvider);
  }

  public static EmailApi provideMapper(RepositoryModule module, AppPreferences config,
      AccountApi cache, ErrorResponseMapper factory) {
    return Preconditions.checkNotNullFromProvides(module.provideDomainNameRepository(config, cache, factory));
  }

  @Override
  public EmailApi get() {
    // Lookups run in parameter order.
    return provideMapper(module, configProvider.get(), cacheProvider.get(), factoryProvider.get());
  }
}

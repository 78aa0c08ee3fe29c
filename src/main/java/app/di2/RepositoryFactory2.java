/*
 * Produces a CrmDataSource from AppPreferences, an ApiCallHandler and the AppRoomDataBase, handing
 * them in that order to RepositoryModule.provideProfileRepository. The static provideRepository
 * performs the call and throws NullPointerException when the module returns null. get() supplies
 * it with fresh lookups from the three providers.
 */
package app.di2;

import app.di.repository.ApiCallHandler;
import app.prefs.AppPreferences;
import qf.CrmDataSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import aldalia.com.aldalia.data.data.local.db.AppRoomDataBase;

public final class RepositoryFactory2 implements Provider {
  private final RepositoryModule module;

  private final Provider<AppPreferences> configProvider;

  /**
   * Supplies the ApiCallHandler, the second module argument.
   */
  private final Provider<ApiCallHandler> daoProvider;

  /**
   * Supplies the database, the third argument.
   */
  private final Provider<AppRoomDataBase> databaseProvider;

  public RepositoryFactory2(RepositoryModule module,
      Provider<AppPreferences> configProvider,
      Provider<ApiCallHandler> daoProvider,
      Provider<AppRoomDataBase> databaseProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.daoProvider = daoProvider;
    this.databaseProvider = databaseProvider;
  }

  public static RepositoryFactory2 create(RepositoryModule module,
      Provider<AppPreferences> configProvider, Provider<ApiCallHandler> daoProvider,
      Provider<AppRoomDataBase> databaseProvider) {
    return new RepositoryFactory2(module, configProvider, daoProvider, databaseProvider);
  }

  public static CrmDataSource provideRepository(RepositoryModule module, AppPreferences config,
      ApiCallHandler dao, AppRoomDataBase database) {
    return Preconditions.checkNotNullFromProvides(module.provideProfileRepository(config, dao, database));
  }

  @Override
  public CrmDataSource get() {
    // Lookups run in the module's parameter order on every call.
    return provideRepository(module, configProvider.get(), daoProvider.get(), databaseProvider.get());
  }
}

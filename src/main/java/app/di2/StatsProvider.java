/*
 * Dagger factory for TimeZoneUpdater, produced by RepositoryModule.provideSystemInfoRepository
 * from AppPreferences and an ApiCallHandler supplied by Providers.
 */
package app.di2;

import app.di.repository.ApiCallHandler;
import app.prefs.AppPreferences;
import app.timezone.TimeZoneUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StatsProvider implements Factory<TimeZoneUpdater> {
  private final RepositoryModule module;

  private final Provider<AppPreferences> dataProvider;

  private final Provider<ApiCallHandler> authProvider;

  /**
   * Only stores its arguments; nothing is resolved until get.
   */
  public StatsProvider(RepositoryModule module,
      Provider<AppPreferences> dataProvider,
      Provider<ApiCallHandler> authProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.authProvider = authProvider;
  }

  public static StatsProvider create(RepositoryModule module,
      Provider<AppPreferences> dataProvider,
      Provider<ApiCallHandler> authProvider) {
    return new StatsProvider(module, dataProvider, authProvider);
  }

  public static TimeZoneUpdater provide(RepositoryModule instance, AppPreferences data,
      ApiCallHandler auth) {
    // A null from provideSystemInfoRepository becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSystemInfoRepository(data, auth));
  }

  @Override
  public TimeZoneUpdater get() {
    // Both Providers and the module method are called anew on each get; this factory holds no
    // instance of its own.
    return provide(module, dataProvider.get(), authProvider.get());
  }
}

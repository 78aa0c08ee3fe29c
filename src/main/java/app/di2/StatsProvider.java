package app.di2;

import app.di.repository.ApiCallHandler;
import app.prefs.AppPreferences;
import app.timezone.TimeZoneUpdater;

/**
 * Supplies TimeZoneUpdater from provideSystemInfoRepository, using preferences and the API call
 * handler.
 */
public final class StatsProvider implements m9.a_2<TimeZoneUpdater> {
  private final RepositoryModule module;

  private final m9.a_2<AppPreferences> dataProvider;

  private final m9.a_2<ApiCallHandler> authProvider;

  public StatsProvider(RepositoryModule module,
      m9.a_2<AppPreferences> dataProvider,
      m9.a_2<ApiCallHandler> authProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.authProvider = authProvider;
  }

  public static StatsProvider create(RepositoryModule module,
      m9.a_2<AppPreferences> dataProvider,
      m9.a_2<ApiCallHandler> authProvider) {
    return new StatsProvider(module, dataProvider, authProvider);
  }

  public static TimeZoneUpdater provide(RepositoryModule instance, AppPreferences data,
      ApiCallHandler auth) {
    return k8.b_2.c(instance.provideSystemInfoRepository(data, auth));
  }

  @Override
  public TimeZoneUpdater get() {
    // Preferences are resolved before the handler on every call. Nothing is kept between calls.
    return provide(module, dataProvider.get(), authProvider.get());
  }
}

package app.di2;

import app.di.repository.ApiCallHandler;
import app.prefs.AppPreferences;
import data.upload.EventUploader;
import mapper.EventInfoRemoteMapper;
import mapper.LogDayMapper;
import mapper.LogTaskMapper;

/**
 * Supplies the EventUploader built by RepositoryModule.provideLogRepository from five injected
 * dependencies.
 */
public final class SearchFilterProvider implements m9.a_2<EventUploader> {
  private final RepositoryModule module;

  private final m9.a_2<AppPreferences> dataProvider;

  private final m9.a_2<ApiCallHandler> authProvider;

  private final m9.a_2<LogTaskMapper> settingsProvider;

  private final m9.a_2<LogDayMapper> cacheProvider;

  private final m9.a_2<EventInfoRemoteMapper> networkProvider;

  public SearchFilterProvider(RepositoryModule module,
      m9.a_2<AppPreferences> dataProvider,
      m9.a_2<ApiCallHandler> authProvider,
      m9.a_2<LogTaskMapper> settingsProvider,
      m9.a_2<LogDayMapper> cacheProvider,
      m9.a_2<EventInfoRemoteMapper> networkProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.authProvider = authProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
    this.networkProvider = networkProvider;
  }

  public static SearchFilterProvider create(RepositoryModule module,
      m9.a_2<AppPreferences> dataProvider,
      m9.a_2<ApiCallHandler> authProvider,
      m9.a_2<LogTaskMapper> settingsProvider,
      m9.a_2<LogDayMapper> cacheProvider,
      m9.a_2<EventInfoRemoteMapper> networkProvider) {
    return new SearchFilterProvider(module, dataProvider, authProvider, settingsProvider, cacheProvider, networkProvider);
  }

  /**
   * The parameter order must match provideLogRepository, because several arguments differ only by
   * type and are passed by position.
   */
  public static EventUploader provide(RepositoryModule instance, AppPreferences data,
      ApiCallHandler auth, LogTaskMapper settings, LogDayMapper cache, EventInfoRemoteMapper network) {
    return k8.b_2.c(instance.provideLogRepository(data, auth, settings, cache, network));
  }

  @Override
  public EventUploader get() {
    // All five providers are queried on every call, in constructor order. Any scoping comes from
    // those providers, not from this class.
    return provide(module, dataProvider.get(), authProvider.get(), settingsProvider.get(), cacheProvider.get(), networkProvider.get());
  }
}

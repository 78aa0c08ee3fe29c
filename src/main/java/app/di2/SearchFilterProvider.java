/*
 * Dagger factory for EventUploader, created by RepositoryModule.provideLogRepository from
 * AppPreferences, an ApiCallHandler, a LogTaskMapper, a LogDayMapper and an EventInfoRemoteMapper.
 * Construction only stores the module and five Providers, so no dependency is built until get
 * runs. get then resolves every Provider and delegates to the static provide, which callers that
 * already hold the instances can use directly.
 */
package app.di2;

import app.di.repository.ApiCallHandler;
import app.prefs.AppPreferences;
import data.upload.EventUploader;
import mapper.EventInfoRemoteMapper;
import mapper.LogDayMapper;
import mapper.LogTaskMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SearchFilterProvider implements Factory<EventUploader> {
  private final RepositoryModule module;

  private final Provider<AppPreferences> dataProvider;

  private final Provider<ApiCallHandler> authProvider;

  private final Provider<LogTaskMapper> settingsProvider;

  private final Provider<LogDayMapper> cacheProvider;

  private final Provider<EventInfoRemoteMapper> networkProvider;

  /**
   * The parameter order must match provideLogRepository: settings carries the LogTaskMapper, cache
   * the LogDayMapper and network the EventInfoRemoteMapper.
   */
  public SearchFilterProvider(RepositoryModule module,
      Provider<AppPreferences> dataProvider,
      Provider<ApiCallHandler> authProvider,
      Provider<LogTaskMapper> settingsProvider,
      Provider<LogDayMapper> cacheProvider,
      Provider<EventInfoRemoteMapper> networkProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.authProvider = authProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
    this.networkProvider = networkProvider;
  }

  public static SearchFilterProvider create(RepositoryModule module,
      Provider<AppPreferences> dataProvider,
      Provider<ApiCallHandler> authProvider,
      Provider<LogTaskMapper> settingsProvider,
      Provider<LogDayMapper> cacheProvider,
      Provider<EventInfoRemoteMapper> networkProvider) {
    return new SearchFilterProvider(module, dataProvider, authProvider, settingsProvider, cacheProvider, networkProvider);
  }

  public static EventUploader provide(RepositoryModule instance, AppPreferences data,
      ApiCallHandler auth, LogTaskMapper settings, LogDayMapper cache, EventInfoRemoteMapper network) {
    // A null EventUploader from the module raises NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLogRepository(data, auth, settings, cache, network));
  }

  @Override
  public EventUploader get() {
    // All five Providers are queried on every call, in the same order as the module's parameters.
    return provide(module, dataProvider.get(), authProvider.get(), settingsProvider.get(), cacheProvider.get(), networkProvider.get());
  }
}

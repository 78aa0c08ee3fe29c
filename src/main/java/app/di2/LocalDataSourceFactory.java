/*
 * Produces a CommentsService from AppPreferences and an ApiCallHandler by calling
 * RepositoryModule.provideAuthRepository with both. The static provideLocalDataSource carries this
 * step and throws NullPointerException if the module returns null.
 */
package app.di2;

import app.di.repository.ApiCallHandler;
import app.prefs.AppPreferences;
import comments.CommentsService;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalDataSourceFactory implements Provider {
  private final RepositoryModule module;

  private final Provider<AppPreferences> configProvider;

  /**
   * Supplies the ApiCallHandler, passed as the second module argument.
   */
  private final Provider<ApiCallHandler> daoProvider;

  public LocalDataSourceFactory(RepositoryModule module,
      Provider<AppPreferences> configProvider, Provider<ApiCallHandler> daoProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.daoProvider = daoProvider;
  }

  public static LocalDataSourceFactory create(RepositoryModule module,
      Provider<AppPreferences> configProvider, Provider<ApiCallHandler> daoProvider) {
    return new LocalDataSourceFactory(module, configProvider, daoProvider);
  }

  public static CommentsService provideLocalDataSource(RepositoryModule module,
      AppPreferences config, ApiCallHandler dao) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthRepository(config, dao));
  }

  @Override
  public CommentsService get() {
    // Preferences are resolved before the handler on each call, and nothing is kept between calls.
    return provideLocalDataSource(module, configProvider.get(), daoProvider.get());
  }
}

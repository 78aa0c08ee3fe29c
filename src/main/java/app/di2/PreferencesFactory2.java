/*
 * Produces a UrlBuilder by passing a RetrofitProvider from the injected provider to
 * RepositoryModule.provideDownloadTaskDataSource; a null module result raises
 * NullPointerException.
 */
package app.di2;

import app.repository2.UrlBuilder;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesFactory2 implements Provider {
  private final RepositoryModule module;

  /**
   * Supplies the RetrofitProvider, not a Context.
   */
  private final Provider<RetrofitProvider> contextProvider;

  public PreferencesFactory2(RepositoryModule module,
      Provider<RetrofitProvider> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PreferencesFactory2 create(RepositoryModule module,
      Provider<RetrofitProvider> contextProvider) {
    return new PreferencesFactory2(module, contextProvider);
  }

  public static UrlBuilder providePreferences(RepositoryModule module, RetrofitProvider provider) {
    return Preconditions.checkNotNullFromProvides(module.provideDownloadTaskDataSource(provider));
  }

  @Override
  public UrlBuilder get() {
    // The RetrofitProvider is looked up again on each call.
    return providePreferences(module, contextProvider.get());
  }
}

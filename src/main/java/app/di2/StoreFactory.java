/*
 * Produces a BaseUrlHolder by passing AppPreferences from the injected provider to
 * AuthNetworkModule.provideBaseUrlHolder; a null module result raises NullPointerException.
 */
package app.di2;

import app.di.BaseUrlHolder;
import app.prefs.AppPreferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoreFactory implements Provider {
  private final AuthNetworkModule module;

  /**
   * Source of the AppPreferences handed to the module.
   */
  private final Provider<AppPreferences> configProvider;

  public StoreFactory(AuthNetworkModule module, Provider<AppPreferences> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static StoreFactory create(AuthNetworkModule module,
      Provider<AppPreferences> configProvider) {
    return new StoreFactory(module, configProvider);
  }

  public static BaseUrlHolder provideStore(AuthNetworkModule module, AppPreferences config) {
    return Preconditions.checkNotNullFromProvides(module.provideBaseUrlHolder(config));
  }

  @Override
  public BaseUrlHolder get() {
    // Preferences are fetched again on every call before the module is consulted.
    return provideStore(module, configProvider.get());
  }
}

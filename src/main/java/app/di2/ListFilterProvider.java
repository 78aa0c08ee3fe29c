/*
 * Dagger factory for NotificationsApi, produced by RepositoryModule.provideTaskSettingsRepository
 * from AppPreferences and an ApiCallHandler. The static provide can also be called directly with
 * ready instances, skipping the Providers.
 */
package app.di2;

import app.di.repository.ApiCallHandler;
import app.notifications.NotificationsApi;
import app.prefs.AppPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListFilterProvider implements Factory<NotificationsApi> {
  private final RepositoryModule module;

  private final Provider<AppPreferences> dataProvider;

  private final Provider<ApiCallHandler> authProvider;

  public ListFilterProvider(RepositoryModule module,
      Provider<AppPreferences> dataProvider,
      Provider<ApiCallHandler> authProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.authProvider = authProvider;
  }

  public static ListFilterProvider create(RepositoryModule module,
      Provider<AppPreferences> dataProvider,
      Provider<ApiCallHandler> authProvider) {
    return new ListFilterProvider(module, dataProvider, authProvider);
  }

  public static NotificationsApi provide(RepositoryModule instance, AppPreferences data,
      ApiCallHandler auth) {
    // checkNotNullFromProvides throws NullPointerException if the repository method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskSettingsRepository(data, auth));
  }

  @Override
  public NotificationsApi get() {
    // Both Providers are queried on each get, so each call may receive fresh dependency instances,
    // depending on how they are bound.
    return provide(module, dataProvider.get(), authProvider.get());
  }
}

package app.di2;

import app.di.repository.ApiCallHandler;
import app.notifications.NotificationsApi;
import app.prefs.AppPreferences;

/**
 * Supplies NotificationsApi from provideTaskSettingsRepository, which is fed preferences and the
 * API call handler.
 */
public final class ListFilterProvider implements m9.a_2<NotificationsApi> {
  private final RepositoryModule module;

  private final m9.a_2<AppPreferences> dataProvider;

  private final m9.a_2<ApiCallHandler> authProvider;

  public ListFilterProvider(RepositoryModule module,
      m9.a_2<AppPreferences> dataProvider,
      m9.a_2<ApiCallHandler> authProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.authProvider = authProvider;
  }

  public static ListFilterProvider create(RepositoryModule module,
      m9.a_2<AppPreferences> dataProvider,
      m9.a_2<ApiCallHandler> authProvider) {
    return new ListFilterProvider(module, dataProvider, authProvider);
  }

  public static NotificationsApi provide(RepositoryModule instance, AppPreferences data,
      ApiCallHandler auth) {
    return k8.b_2.c(instance.provideTaskSettingsRepository(data, auth));
  }

  @Override
  public NotificationsApi get() {
    // Both dependencies are fetched anew on each get(), preferences first and then the handler.
    return provide(module, dataProvider.get(), authProvider.get());
  }
}

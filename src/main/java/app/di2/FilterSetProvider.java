package app.di2;

import app.di.repository.ApiCallHandler;
import app.prefs.AppPreferences;
import product.ProductRepository;

/**
 * Supplies ProductRepository from provideGeoRepository, using preferences and the API call
 * handler.
 */
public final class FilterSetProvider implements m9.a_2<ProductRepository> {
  private final RepositoryModule module;

  private final m9.a_2<AppPreferences> dataProvider;

  private final m9.a_2<ApiCallHandler> authProvider;

  public FilterSetProvider(RepositoryModule module,
      m9.a_2<AppPreferences> dataProvider,
      m9.a_2<ApiCallHandler> authProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.authProvider = authProvider;
  }

  public static FilterSetProvider create(RepositoryModule module,
      m9.a_2<AppPreferences> dataProvider,
      m9.a_2<ApiCallHandler> authProvider) {
    return new FilterSetProvider(module, dataProvider, authProvider);
  }

  public static ProductRepository provide(RepositoryModule instance, AppPreferences data,
      ApiCallHandler auth) {
    return k8.b_2.c(instance.provideGeoRepository(data, auth));
  }

  @Override
  public ProductRepository get() {
    // Both dependencies are resolved at each call, so scoping is decided by dataProvider and
    // authProvider.
    return provide(module, dataProvider.get(), authProvider.get());
  }
}

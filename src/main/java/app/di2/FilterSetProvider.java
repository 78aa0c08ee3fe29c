/*
 * Dagger factory for the ProductRepository that RepositoryModule.provideGeoRepository builds from
 * AppPreferences and an ApiCallHandler. create and the constructor only store the module and the
 * two Providers; dependencies are resolved when get runs.
 */
package app.di2;

import app.di.repository.ApiCallHandler;
import app.prefs.AppPreferences;
import product.ProductRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FilterSetProvider implements Factory<ProductRepository> {
  private final RepositoryModule module;

  private final Provider<AppPreferences> dataProvider;

  private final Provider<ApiCallHandler> authProvider;

  public FilterSetProvider(RepositoryModule module,
      Provider<AppPreferences> dataProvider,
      Provider<ApiCallHandler> authProvider) {
    this.module = module;
    this.dataProvider = dataProvider;
    this.authProvider = authProvider;
  }

  public static FilterSetProvider create(RepositoryModule module,
      Provider<AppPreferences> dataProvider,
      Provider<ApiCallHandler> authProvider) {
    return new FilterSetProvider(module, dataProvider, authProvider);
  }

  public static ProductRepository provide(RepositoryModule instance, AppPreferences data,
      ApiCallHandler auth) {
    // A null return from provideGeoRepository becomes a NullPointerException here instead of a
    // null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideGeoRepository(data, auth));
  }

  @Override
  public ProductRepository get() {
    // The Providers are read in parameter order, preferences first, then the call handler, on
    // every get.
    return provide(module, dataProvider.get(), authProvider.get());
  }
}

/*
 * Dagger factory that produces a FilterSelection on each get call: it pulls a value from each of
 * the four providers and hands them, with the stored FilterPresenterFactory, to
 * createFilterSelection. The static provideFilterModel does the same work with already resolved
 * values.
 */
package app.crm.filter;

import app.welberen.AssetFilterData;

import app.crm.CrmItemBuffer;

import app.crm3.CrmSelectionStore;

import app.contacts.list.CrmItemStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FilterViewModelFactory implements Factory {

  private final Provider<AssetFilterData> repositoryProvider;

  private final Provider<CrmItemBuffer> cacheProvider;

  private final Provider<CrmItemStore> mapperProvider;

  private final Provider<CrmSelectionStore> settingsProvider;

  private final FilterPresenterFactory module;

  public FilterViewModelFactory(FilterPresenterFactory module,
      Provider<AssetFilterData> repositoryProvider,
      Provider<CrmItemBuffer> cacheProvider,
      Provider<CrmItemStore> mapperProvider,
      Provider<CrmSelectionStore> settingsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.mapperProvider = mapperProvider;
    this.settingsProvider = settingsProvider;
  }

  public static FilterViewModelFactory create(FilterPresenterFactory module,
      Provider<AssetFilterData> repositoryProvider,
      Provider<CrmItemBuffer> cacheProvider,
      Provider<CrmItemStore> mapperProvider,
      Provider<CrmSelectionStore> settingsProvider) {
    return new FilterViewModelFactory(module, repositoryProvider, cacheProvider, mapperProvider,
        settingsProvider);
  }

  public static FilterSelection provideFilterModel(FilterPresenterFactory module,
      AssetFilterData repository, CrmItemBuffer cache, CrmItemStore mapper,
      CrmSelectionStore settings) {
    // checkNotNullFromProvides throws NullPointerException on a null result, so neither this
    // method nor get returns null.
    return Preconditions.checkNotNullFromProvides(module.createFilterSelection(repository, cache, mapper, settings));
  }

  @Override public FilterSelection get() {
    // The providers are resolved in this order on every call and nothing is cached here, so
    // whether instances are shared depends on the providers themselves.
    return provideFilterModel(module, repositoryProvider.get(), cacheProvider.get(), mapperProvider.get(), settingsProvider.get());
  }
}

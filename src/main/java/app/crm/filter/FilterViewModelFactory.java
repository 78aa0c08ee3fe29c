package app.crm.filter;

import app.welberen.AssetFilterData;

import app.crm.CrmItemBuffer;

import app.crm3.CrmSelectionStore;

import store.CrmItemStore;

/**
 * Provider for FilterSelection that builds it from four other providers.
 */
public final class FilterViewModelFactory implements m9.a_2 {

  private final m9.a_2<AssetFilterData> repositoryProvider;

  private final m9.a_2<CrmItemBuffer> cacheProvider;

  private final m9.a_2<CrmItemStore> mapperProvider;

  private final m9.a_2<CrmSelectionStore> settingsProvider;

  /**
   * Holds the factory whose createFilterSelection does the actual building.
   */
  private final FilterPresenterFactory module;

  public FilterViewModelFactory(FilterPresenterFactory module,
      m9.a_2<AssetFilterData> repositoryProvider,
      m9.a_2<CrmItemBuffer> cacheProvider,
      m9.a_2<CrmItemStore> mapperProvider,
      m9.a_2<CrmSelectionStore> settingsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.mapperProvider = mapperProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Static entry point that only calls the constructor with the same arguments.
   */
  public static FilterViewModelFactory create(FilterPresenterFactory module,
      m9.a_2<AssetFilterData> repositoryProvider,
      m9.a_2<CrmItemBuffer> cacheProvider,
      m9.a_2<CrmItemStore> mapperProvider,
      m9.a_2<CrmSelectionStore> settingsProvider) {
    return new FilterViewModelFactory(module, repositoryProvider, cacheProvider, mapperProvider,
        settingsProvider);
  }

  /**
   * Builds a FilterSelection directly, without providers, and passes the result through k8.b_2.c.
   */
  public static FilterSelection provideFilterModel(FilterPresenterFactory module,
      AssetFilterData repository, CrmItemBuffer cache, CrmItemStore mapper,
      CrmSelectionStore settings) {
    return k8.b_2.c(module.createFilterSelection(repository, cache, mapper, settings));
  }

  /**
   * Every call fetches all four providers again and asks the module for a new build; nothing is
   * cached here.
   */
  @Override public FilterSelection get() {
    // Arguments go in this order: repository, cache, mapper, settings; it must match the parameter
    // order of provideFilterModel.
    return provideFilterModel(module, repositoryProvider.get(), cacheProvider.get(), mapperProvider.get(), settingsProvider.get());
  }
}

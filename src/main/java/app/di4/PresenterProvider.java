package app.di4;

import app.di.repository.RepositoryHolder;

import m9.a_2;

/**
 * Provider that builds a DataSourceRepository from the RepositoryHolder it gets from another
 * provider.
 */
public final class PresenterProvider
    implements a_2<DataSourceRepository> {
  private final a_2<RepositoryHolder> repositoryHolderProvider;

  public PresenterProvider(a_2<RepositoryHolder> repositoryHolderProvider) {
    this.repositoryHolderProvider = repositoryHolderProvider;
  }

  public static PresenterProvider create(a_2<RepositoryHolder> repositoryHolderProvider) {
    return new PresenterProvider(repositoryHolderProvider);
  }

  /**
   * Static factory so callers without a provider instance can build the repository directly.
   */
  public static DataSourceRepository createPresenter(RepositoryHolder dataHolder) {
    return new DataSourceRepository(dataHolder);
  }

  @Override
  public DataSourceRepository get() {
    return createPresenter(repositoryHolderProvider.get());
  }
}

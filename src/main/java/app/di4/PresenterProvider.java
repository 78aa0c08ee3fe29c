/*
 * Dagger factory that builds a DataSourceRepository from the RepositoryHolder supplied by the
 * injected provider. get() fetches the holder on each call and passes it to the static
 * createPresenter, which constructs a new instance every time.
 */
package app.di4;

import app.di.repository.RepositoryHolder;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PresenterProvider
    implements Factory<DataSourceRepository> {
  private final Provider<RepositoryHolder> repositoryHolderProvider;

  public PresenterProvider(Provider<RepositoryHolder> repositoryHolderProvider) {
    this.repositoryHolderProvider = repositoryHolderProvider;
  }

  public static PresenterProvider create(Provider<RepositoryHolder> repositoryHolderProvider) {
    return new PresenterProvider(repositoryHolderProvider);
  }

  public static DataSourceRepository createPresenter(RepositoryHolder dataHolder) {
    return new DataSourceRepository(dataHolder);
  }

  @Override
  public DataSourceRepository get() {
    return createPresenter(repositoryHolderProvider.get());
  }
}

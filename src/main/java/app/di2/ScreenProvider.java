/*
 * Dagger factory for UserStore: get fetches a UserDataSource and passes it to
 * DomainModule.provideUsersUseCase through the static provide.
 */
package app.di2;

import app.navigation.screens.UserStore;
import app.tasks.UserDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScreenProvider implements Factory<UserStore> {
  private final DomainModule module;

  private final Provider<UserDataSource> inputProvider;

  public ScreenProvider(DomainModule module, Provider<UserDataSource> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  public static ScreenProvider create(DomainModule module,
      Provider<UserDataSource> inputProvider) {
    return new ScreenProvider(module, inputProvider);
  }

  public static UserStore provide(DomainModule instance, UserDataSource input) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUsersUseCase(input));
  }

  @Override
  public UserStore get() {
    // The Provider and the module method are both invoked again on every get.
    return provide(module, inputProvider.get());
  }
}

/*
 * Dagger factory for ProductStore: get pulls a ProductRepository from its Provider and passes it
 * to DomainModule.provideProductsUseCase through the static provide, which rejects a null result.
 */
package app.di2;

import app.navigation.screens.ProductStore;
import product.ProductRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ControllerProvider implements Factory<ProductStore> {
  private final DomainModule module;

  private final Provider<ProductRepository> inputProvider;

  public ControllerProvider(DomainModule module,
      Provider<ProductRepository> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  public static ControllerProvider create(DomainModule module,
      Provider<ProductRepository> inputProvider) {
    return new ControllerProvider(module, inputProvider);
  }

  public static ProductStore provide(DomainModule instance, ProductRepository input) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductsUseCase(input));
  }

  @Override
  public ProductStore get() {
    // Each get asks the Provider again and calls the module method again; no instance is kept
    // here.
    return provide(module, inputProvider.get());
  }
}

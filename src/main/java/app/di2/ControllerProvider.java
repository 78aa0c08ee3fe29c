package app.di2;

import app.navigation.screens.ProductStore;
import product.ProductRepository;

/**
 * Supplies ProductStore from provideProductsUseCase over a ProductRepository.
 */
public final class ControllerProvider implements m9.a_2<ProductStore> {
  private final DomainModule module;

  private final m9.a_2<ProductRepository> inputProvider;

  public ControllerProvider(DomainModule module,
      m9.a_2<ProductRepository> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  public static ControllerProvider create(DomainModule module,
      m9.a_2<ProductRepository> inputProvider) {
    return new ControllerProvider(module, inputProvider);
  }

  public static ProductStore provide(DomainModule instance, ProductRepository input) {
    return k8.b_2.c(instance.provideProductsUseCase(input));
  }

  @Override
  public ProductStore get() {
    // The ProductRepository is requested at each get(), so its lifetime is set by inputProvider.
    return provide(module, inputProvider.get());
  }
}

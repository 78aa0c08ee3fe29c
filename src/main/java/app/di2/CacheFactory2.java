/*
 * Produces an AccountApi by taking a Retrofit instance from the injected provider and passing it
 * to DomainNameModule.provideDomainNameApi; a null from the module raises a NullPointerException.
 */
package app.di2;

import retrofit2.Retrofit;
import app.api.AccountApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheFactory2 implements Provider {
  private final DomainNameModule module;

  /**
   * Supplies the Retrofit instance handed to the module.
   */
  private final Provider<Retrofit> tokenProvider;

  public CacheFactory2(DomainNameModule module, Provider<Retrofit> tokenProvider) {
    this.module = module;
    this.tokenProvider = tokenProvider;
  }

  public static CacheFactory2 create(DomainNameModule module,
      Provider<Retrofit> tokenProvider) {
    return new CacheFactory2(module, tokenProvider);
  }

  public static AccountApi provideCache(DomainNameModule module, Retrofit token) {
    return Preconditions.checkNotNullFromProvides(module.provideDomainNameApi(token));
  }

  @Override
  public AccountApi get() {
    // A new Retrofit lookup happens on each call.
    return provideCache(module, tokenProvider.get());
  }
}

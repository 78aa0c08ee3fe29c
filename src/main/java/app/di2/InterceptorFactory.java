package app.di2;

import apiclient.ApiRetrofit;
import app.api.AuthApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for AuthApi, created from the AuthNetworkModule ApiRetrofit that
 * ProcessorFactory2 supplies.
 */
public final class InterceptorFactory implements Provider {
  private final AuthNetworkModule module;

  private final Provider<ApiRetrofit> retrofitProvider;

  public InterceptorFactory(AuthNetworkModule module,
      Provider<ApiRetrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static InterceptorFactory create(AuthNetworkModule module,
      Provider<ApiRetrofit> retrofitProvider) {
    return new InterceptorFactory(module, retrofitProvider);
  }

  public static AuthApi provideInterceptor(AuthNetworkModule module, ApiRetrofit retrofit) {
    // The module method called is provideRefreshTokenApi. A null result throws here.
    return Preconditions.checkNotNullFromProvides(module.provideRefreshTokenApi(retrofit));
  }

  @Override
  public AuthApi get() {
    // The Retrofit provider is asked on every get(), so each AuthApi is built on whatever instance
    // it returns.
    return provideInterceptor(module, retrofitProvider.get());
  }
}

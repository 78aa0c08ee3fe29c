/*
 * Produces an AuthApi by passing a Retrofit instance from the injected provider to
 * AuthNetworkModule.provideRefreshTokenApi; a null from the module raises NullPointerException.
 */
package app.di2;

import retrofit2.Retrofit;
import app.api.AuthApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InterceptorFactory implements Provider {
  private final AuthNetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InterceptorFactory(AuthNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static InterceptorFactory create(AuthNetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new InterceptorFactory(module, retrofitProvider);
  }

  /**
   * Returns an AuthApi rather than an interceptor; the static form lets callers supply the
   * Retrofit directly.
   */
  public static AuthApi provideInterceptor(AuthNetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.provideRefreshTokenApi(retrofit));
  }

  @Override
  public AuthApi get() {
    return provideInterceptor(module, retrofitProvider.get());
  }
}

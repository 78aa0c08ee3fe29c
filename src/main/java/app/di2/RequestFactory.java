/*
 * Builds a Retrofit instance from an OkHttpClient, Retrofit's GsonConverterFactory and an
 * RxJava2CallAdapterFactory through DomainNameModule.provideRetrofit. The three dependencies come
 * from injected providers that get() queries afresh on every call. The static provideRequest
 * rejects a null module result with a NullPointerException.
 */
package app.di2;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import javax.inject.Provider;

public final class RequestFactory implements Provider {
  private final DomainNameModule module;

  /**
   * Supplies the OkHttpClient, not a Retrofit.
   */
  private final Provider<OkHttpClient> retrofitProvider;

  private final Provider<GsonConverterFactory> converterProvider;

  /**
   * Supplies the RxJava2 call adapter factory, the last module argument.
   */
  private final Provider<RxJava2CallAdapterFactory> interceptorProvider;

  public RequestFactory(DomainNameModule module, Provider<OkHttpClient> retrofitProvider,
      Provider<GsonConverterFactory> converterProvider,
      Provider<RxJava2CallAdapterFactory> interceptorProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.converterProvider = converterProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static RequestFactory create(DomainNameModule module,
      Provider<OkHttpClient> retrofitProvider,
      Provider<GsonConverterFactory> converterProvider,
      Provider<RxJava2CallAdapterFactory> interceptorProvider) {
    return new RequestFactory(module, retrofitProvider, converterProvider, interceptorProvider);
  }

  public static Retrofit provideRequest(DomainNameModule module, OkHttpClient client,
      GsonConverterFactory converter, RxJava2CallAdapterFactory interceptor) {
    // The module call takes no base URL argument, unlike AuthNetworkModule.provideRetrofit in
    // ProcessorFactory2.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit(client, converter, interceptor));
  }

  @Override
  public Retrofit get() {
    return provideRequest(module, retrofitProvider.get(), converterProvider.get(), interceptorProvider.get());
  }
}

package app.di2;

import apiclient.ApiRetrofit;
import converter.ConverterFactory;
import dagger.internal.Preconditions;
import httpclient.HttpClient;
import interceptor.RequestInterceptor;
import javax.inject.Provider;

/**
 * Dagger factory for the DomainNameModule ApiRetrofit. The retrofitProvider field actually
 * supplies the HttpClient, not a Retrofit.
 */
public final class RequestFactory implements Provider {
  private final DomainNameModule module;

  private final Provider<HttpClient> retrofitProvider;

  private final Provider<ConverterFactory> converterProvider;

  private final Provider<RequestInterceptor> interceptorProvider;

  public RequestFactory(DomainNameModule module, Provider<HttpClient> retrofitProvider,
      Provider<ConverterFactory> converterProvider,
      Provider<RequestInterceptor> interceptorProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.converterProvider = converterProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static RequestFactory create(DomainNameModule module,
      Provider<HttpClient> retrofitProvider,
      Provider<ConverterFactory> converterProvider,
      Provider<RequestInterceptor> interceptorProvider) {
    return new RequestFactory(module, retrofitProvider, converterProvider, interceptorProvider);
  }

  public static ApiRetrofit provideRequest(DomainNameModule module, HttpClient client,
      ConverterFactory converter, RequestInterceptor interceptor) {
    // Argument order is client, converter, interceptor. A null from provideRetrofit throws here.
    // CacheFactory2 consumes this binding to build AccountApi.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit(client, converter, interceptor));
  }

  @Override
  public ApiRetrofit get() {
    // Three providers are resolved per call, so each ApiRetrofit built here gets whatever
    // instances those providers return at that moment.
    return provideRequest(module, retrofitProvider.get(), converterProvider.get(), interceptorProvider.get());
  }
}

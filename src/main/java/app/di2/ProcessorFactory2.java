package app.di2;

import apiclient.ApiRetrofit;
import app.di.BaseUrlHolder;
import converter.ConverterFactory;
import dagger.internal.Preconditions;
import httpclient.HttpClient;
import interceptor.RequestInterceptor;
import javax.inject.Provider;

/**
 * Dagger factory for the AuthNetworkModule ApiRetrofit. inputProvider supplies the BaseUrlHolder
 * and retrofitProvider supplies the HttpClient.
 */
public final class ProcessorFactory2 implements Provider {
  private final AuthNetworkModule module;

  private final Provider<BaseUrlHolder> inputProvider;

  private final Provider<HttpClient> retrofitProvider;

  private final Provider<ConverterFactory> converterProvider;

  private final Provider<RequestInterceptor> interceptorProvider;

  public ProcessorFactory2(AuthNetworkModule module, Provider<BaseUrlHolder> inputProvider,
      Provider<HttpClient> retrofitProvider,
      Provider<ConverterFactory> converterProvider,
      Provider<RequestInterceptor> interceptorProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
    this.retrofitProvider = retrofitProvider;
    this.converterProvider = converterProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static ProcessorFactory2 create(AuthNetworkModule module,
      Provider<BaseUrlHolder> inputProvider,
      Provider<HttpClient> retrofitProvider,
      Provider<ConverterFactory> converterProvider,
      Provider<RequestInterceptor> interceptorProvider) {
    return new ProcessorFactory2(module, inputProvider, retrofitProvider, converterProvider, interceptorProvider);
  }

  public static ApiRetrofit provideProcessor(AuthNetworkModule module, BaseUrlHolder input,
      HttpClient client, ConverterFactory converter, RequestInterceptor interceptor) {
    // Argument order is base URL holder, client, converter, interceptor. A null from
    // provideRetrofit throws here.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit(input, client, converter, interceptor));
  }

  @Override
  public ApiRetrofit get() {
    // Four providers are resolved per call, so the base URL holder and the client are fetched
    // fresh each time unless scoped.
    return provideProcessor(module, inputProvider.get(), retrofitProvider.get(), converterProvider.get(), interceptorProvider.get());
  }
}

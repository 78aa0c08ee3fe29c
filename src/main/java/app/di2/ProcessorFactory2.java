/*
 * Builds a Retrofit instance from a BaseUrlHolder, an OkHttpClient, Retrofit's
 * GsonConverterFactory and an RxJava2CallAdapterFactory, passed in that order to
 * AuthNetworkModule.provideRetrofit. The four dependencies come from injected providers that get()
 * queries on every call. The static provideProcessor turns a null module result into a
 * NullPointerException.
 */
package app.di2;

import retrofit2.Retrofit;
import app.di.BaseUrlHolder;
import retrofit2.converter.gson.GsonConverterFactory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import javax.inject.Provider;

public final class ProcessorFactory2 implements Provider {
  private final AuthNetworkModule module;

  /**
   * Supplies the BaseUrlHolder, the first module argument.
   */
  private final Provider<BaseUrlHolder> inputProvider;

  /**
   * Supplies the OkHttpClient, not a Retrofit.
   */
  private final Provider<OkHttpClient> retrofitProvider;

  private final Provider<GsonConverterFactory> converterProvider;

  /**
   * Supplies the RxJava2 call adapter factory, not an interceptor; it is the last module argument.
   */
  private final Provider<RxJava2CallAdapterFactory> interceptorProvider;

  public ProcessorFactory2(AuthNetworkModule module, Provider<BaseUrlHolder> inputProvider,
      Provider<OkHttpClient> retrofitProvider,
      Provider<GsonConverterFactory> converterProvider,
      Provider<RxJava2CallAdapterFactory> interceptorProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
    this.retrofitProvider = retrofitProvider;
    this.converterProvider = converterProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static ProcessorFactory2 create(AuthNetworkModule module,
      Provider<BaseUrlHolder> inputProvider,
      Provider<OkHttpClient> retrofitProvider,
      Provider<GsonConverterFactory> converterProvider,
      Provider<RxJava2CallAdapterFactory> interceptorProvider) {
    return new ProcessorFactory2(module, inputProvider, retrofitProvider, converterProvider, interceptorProvider);
  }

  public static Retrofit provideProcessor(AuthNetworkModule module, BaseUrlHolder input,
      OkHttpClient client, GsonConverterFactory converter, RxJava2CallAdapterFactory interceptor) {
    // Unlike RequestFactory, whose module call has no BaseUrlHolder parameter, this call passes
    // the base URL source first.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit(input, client, converter, interceptor));
  }

  @Override
  public Retrofit get() {
    return provideProcessor(module, inputProvider.get(), retrofitProvider.get(), converterProvider.get(), interceptorProvider.get());
  }
}

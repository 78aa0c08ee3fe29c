/*
 * Builds an ApiCallHandler from an ApiServiceFactory, a Gson instance, an Android Context and an
 * ErrorResponseMapper. get() fetches one value from each provider per call, in constructor order,
 * and passes them to the static createApiCallHandler, which can also be called directly. create
 * returns a new factory around the same providers.
 */
package app.di.repository;

import android.content.Context;

import app.network2.ErrorResponseMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory {
  private final Provider<ApiServiceFactory> serviceFactoryProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ErrorResponseMapper> errorResponseMapperProvider;

  public RepositoryFactory(Provider<ApiServiceFactory> serviceFactoryProvider,
      Provider<com.google.gson.Gson> gsonProvider, Provider<Context> contextProvider,
      Provider<ErrorResponseMapper> errorResponseMapperProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.errorResponseMapperProvider = errorResponseMapperProvider;
  }

  /**
   * Nothing is cached here: every get() call constructs a new ApiCallHandler. Any sharing has to
   * come from how callers hold on to the result.
   */
  @Override
  public ApiCallHandler get() {
    return createApiCallHandler(serviceFactoryProvider.get(), gsonProvider.get(), contextProvider.get(), errorResponseMapperProvider.get());
  }

  public static RepositoryFactory create(Provider<ApiServiceFactory> serviceFactoryProvider,
      Provider<com.google.gson.Gson> gsonProvider, Provider<Context> contextProvider,
      Provider<ErrorResponseMapper> errorResponseMapperProvider) {
    return new RepositoryFactory(serviceFactoryProvider, gsonProvider, contextProvider, errorResponseMapperProvider);
  }

  /**
   * The arguments reach the ApiCallHandler constructor in the order received: service factory,
   * gson, context, error mapper.
   */
  public static ApiCallHandler createApiCallHandler(ApiServiceFactory serviceFactory, com.google.gson.Gson gson,
      Context context, ErrorResponseMapper errorResponseMapper) {
    return new ApiCallHandler(serviceFactory, gson, context, errorResponseMapper);
  }
}

package app.di.repository;

import android.content.Context;

import app.network2.ErrorResponseMapper;

/**
 * Provider that builds a new ApiCallHandler on each get call.
 */
public final class RepositoryFactory implements m9.a_2 {
  private final m9.a_2<ApiServiceFactory> serviceFactoryProvider;

  private final m9.a_2<com.google.gson.f_2> gsonProvider;

  private final m9.a_2<Context> contextProvider;

  private final m9.a_2<ErrorResponseMapper> errorResponseMapperProvider;

  public RepositoryFactory(m9.a_2<ApiServiceFactory> serviceFactoryProvider,
      m9.a_2<com.google.gson.f_2> gsonProvider, m9.a_2<Context> contextProvider,
      m9.a_2<ErrorResponseMapper> errorResponseMapperProvider) {
    this.serviceFactoryProvider = serviceFactoryProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
    this.errorResponseMapperProvider = errorResponseMapperProvider;
  }

  @Override
  public ApiCallHandler get() {
    return createApiCallHandler(serviceFactoryProvider.get(), gsonProvider.get(), contextProvider.get(), errorResponseMapperProvider.get());
  }

  /**
   * Static factory matching the constructor, kept for generated wiring code.
   */
  public static RepositoryFactory create(m9.a_2<ApiServiceFactory> serviceFactoryProvider,
      m9.a_2<com.google.gson.f_2> gsonProvider, m9.a_2<Context> contextProvider,
      m9.a_2<ErrorResponseMapper> errorResponseMapperProvider) {
    return new RepositoryFactory(serviceFactoryProvider, gsonProvider, contextProvider, errorResponseMapperProvider);
  }

  /**
   * Creates the handler without providers, for direct construction or tests.
   */
  public static ApiCallHandler createApiCallHandler(ApiServiceFactory serviceFactory, com.google.gson.f_2 gson,
      Context context, ErrorResponseMapper errorResponseMapper) {
    return new ApiCallHandler(serviceFactory, gson, context, errorResponseMapper);
  }
}

/*
 * Builds an OkHttpClient on demand from an HttpLoggingInterceptor and a Context. It hands both to
 * DomainNameModule.provideOkHttpClient and rejects a null result with a NullPointerException.
 */
package app.di2;

import android.content.Context;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import javax.inject.Provider;

public final class ApiServiceFactory2 implements Provider {
  private final DomainNameModule module;

  /**
   * Supplies the logging interceptor, not a client; its value becomes the first argument to the
   * module.
   */
  private final Provider<HttpLoggingInterceptor> clientProvider;

  private final Provider<Context> contextProvider;

  public ApiServiceFactory2(DomainNameModule module,
      Provider<HttpLoggingInterceptor> clientProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.contextProvider = contextProvider;
  }

  public static ApiServiceFactory2 create(DomainNameModule module,
      Provider<HttpLoggingInterceptor> clientProvider,
      Provider<Context> contextProvider) {
    return new ApiServiceFactory2(module, clientProvider, contextProvider);
  }

  public static OkHttpClient provideApiService(DomainNameModule module, HttpLoggingInterceptor client,
      Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(client, context));
  }

  @Override
  public OkHttpClient get() {
    // Queries both providers afresh on every call, so any reuse of instances depends on them or
    // the module, not on this class.
    return provideApiService(module, clientProvider.get(), contextProvider.get());
  }
}

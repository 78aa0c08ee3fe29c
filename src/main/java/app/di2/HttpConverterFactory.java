/*
 * Turns a Gson from the injected provider into Retrofit's GsonConverterFactory through
 * AuthNetworkModule.provideConverterFactory, rejecting a null module result with
 * NullPointerException.
 */
package app.di2;

import com.google.gson.Gson;
import retrofit2.converter.gson.GsonConverterFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HttpConverterFactory implements Provider {
  private final AuthNetworkModule module;

  /**
   * Source of the Gson passed to the module.
   */
  private final Provider<Gson> gsonProvider;

  public HttpConverterFactory(AuthNetworkModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  public static HttpConverterFactory create(AuthNetworkModule module,
      Provider<Gson> gsonProvider) {
    return new HttpConverterFactory(module, gsonProvider);
  }

  public static GsonConverterFactory provideHttpConverter(AuthNetworkModule module, Gson gson) {
    return Preconditions.checkNotNullFromProvides(module.provideConverterFactory(gson));
  }

  @Override
  public GsonConverterFactory get() {
    // Gson is fetched again on every call; whether it is the same instance depends on the
    // provider.
    return provideHttpConverter(module, gsonProvider.get());
  }
}

/*
 * Wraps DomainNameModule.provideConverterFactory, so that a Gson taken from the injected provider
 * yields Retrofit's GsonConverterFactory; a null from the module raises NullPointerException.
 */
package app.di2;

import com.google.gson.Gson;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GsonConverterFactory implements Provider {
  private final DomainNameModule module;

  private final Provider<Gson> gsonProvider;

  public GsonConverterFactory(DomainNameModule module, Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  public static GsonConverterFactory create(DomainNameModule module,
      Provider<Gson> gsonProvider) {
    return new GsonConverterFactory(module, gsonProvider);
  }

  /**
   * The library type is written fully qualified because this class shares its simple name.
   */
  public static retrofit2.converter.gson.GsonConverterFactory provideConverter(DomainNameModule module, Gson gson) {
    return Preconditions.checkNotNullFromProvides(module.provideConverterFactory(gson));
  }

  @Override
  public retrofit2.converter.gson.GsonConverterFactory get() {
    return provideConverter(module, gsonProvider.get());
  }
}

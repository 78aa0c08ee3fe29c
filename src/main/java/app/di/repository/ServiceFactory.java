/*
 * Builds an ApiServiceFactory from Gson, AppPreferences, an Android Context and a
 * TokenAuthenticator. get() asks each of the four providers once per call and forwards the values
 * to the static createApiServiceFactory, and create wraps the providers in a new factory.
 * RepositoryFactory takes an ApiServiceFactory provider, so this object is one step earlier in
 * building an ApiCallHandler.
 */
package app.di.repository;

import android.content.Context;

import app.network2.TokenAuthenticator;
import app.prefs.AppPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory {
  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<AppPreferences> appPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TokenAuthenticator> authenticatorProvider;

  public ServiceFactory(Provider<com.google.gson.Gson> gsonProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Context> contextProvider,
      Provider<TokenAuthenticator> authenticatorProvider) {
    this.gsonProvider = gsonProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.contextProvider = contextProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  /**
   * Each call yields a new ApiServiceFactory, and nothing is cached here.
   */
  @Override
  public ApiServiceFactory get() {
    return createApiServiceFactory(gsonProvider.get(), appPreferencesProvider.get(), contextProvider.get(), authenticatorProvider.get());
  }

  public static ServiceFactory create(Provider<com.google.gson.Gson> gsonProvider,
      Provider<AppPreferences> appPreferencesProvider, Provider<Context> contextProvider,
      Provider<TokenAuthenticator> authenticatorProvider) {
    return new ServiceFactory(gsonProvider, appPreferencesProvider, contextProvider, authenticatorProvider);
  }

  /**
   * The four arguments go to the constructor in the same order they are received.
   */
  public static ApiServiceFactory createApiServiceFactory(com.google.gson.Gson gson, AppPreferences appPreferences,
      Context context, TokenAuthenticator authenticator) {
    return new ApiServiceFactory(gson, appPreferences, context, authenticator);
  }
}

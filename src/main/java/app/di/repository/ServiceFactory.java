package app.di.repository;

import android.content.Context;

import app.network2.TokenAuthenticator;
import app.prefs.AppPreferences;

/**
 * Provider that builds a new ApiServiceFactory from gson, preferences, context and authenticator.
 */
public final class ServiceFactory implements m9.a_2 {
  private final m9.a_2<com.google.gson.f_2> gsonProvider;

  private final m9.a_2<AppPreferences> appPreferencesProvider;

  private final m9.a_2<Context> contextProvider;

  private final m9.a_2<TokenAuthenticator> authenticatorProvider;

  public ServiceFactory(m9.a_2<com.google.gson.f_2> gsonProvider,
      m9.a_2<AppPreferences> appPreferencesProvider, m9.a_2<Context> contextProvider,
      m9.a_2<TokenAuthenticator> authenticatorProvider) {
    this.gsonProvider = gsonProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.contextProvider = contextProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public ApiServiceFactory get() {
    return createApiServiceFactory(gsonProvider.get(), appPreferencesProvider.get(), contextProvider.get(), authenticatorProvider.get());
  }

  public static ServiceFactory create(m9.a_2<com.google.gson.f_2> gsonProvider,
      m9.a_2<AppPreferences> appPreferencesProvider, m9.a_2<Context> contextProvider,
      m9.a_2<TokenAuthenticator> authenticatorProvider) {
    return new ServiceFactory(gsonProvider, appPreferencesProvider, contextProvider, authenticatorProvider);
  }

  /**
   * Builds the factory from resolved dependencies, skipping the providers.
   */
  public static ApiServiceFactory createApiServiceFactory(com.google.gson.f_2 gson, AppPreferences appPreferences,
      Context context, TokenAuthenticator authenticator) {
    return new ApiServiceFactory(gson, appPreferences, context, authenticator);
  }
}

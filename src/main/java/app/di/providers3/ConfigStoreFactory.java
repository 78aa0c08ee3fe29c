/*
 * Builds a TaskListApi for Dagger: get() pulls an ApiCallHandler, AppPreferences and
 * ErrorResponseMapper from the stored providers and passes them to the static provideConfigStore,
 * which delegates to ScreenProvidersModule.provideCreateTaskRemoteDataSource.
 */
package app.di.providers3;

import app.di.repository.ApiCallHandler;

import app.prefs.AppPreferences;

import app.network2.ErrorResponseMapper;

import app.tasks.TaskListApi;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigStoreFactory implements Factory<TaskListApi> {
  private final ScreenProvidersModule module;

  private final Provider<ApiCallHandler> apiHandlerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<ErrorResponseMapper> errorJsonProvider;

  public ConfigStoreFactory(ScreenProvidersModule module,
      Provider<ApiCallHandler> apiHandlerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<ErrorResponseMapper> errorJsonProvider) {
    this.module = module;
    this.apiHandlerProvider = apiHandlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.errorJsonProvider = errorJsonProvider;
  }

  @Override
  public TaskListApi get() {
    // Providers are queried on every call, so whether repeated calls share instances depends on
    // how those providers are scoped.
    return provideConfigStore(module, apiHandlerProvider.get(), preferencesProvider.get(), errorJsonProvider.get());
  }

  public static TaskListApi provideConfigStore(ScreenProvidersModule module,
      ApiCallHandler apiHandler, AppPreferences preferences, ErrorResponseMapper errorJson) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so a null
    // TaskListApi fails here instead of at its first use.
    return Preconditions.checkNotNullFromProvides(module.provideCreateTaskRemoteDataSource(apiHandler, preferences, errorJson));
  }
}

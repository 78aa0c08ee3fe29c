package app.di.providers3;

import app.di.repository.ApiCallHandler;

import app.prefs.AppPreferences;

import app.network2.ErrorResponseMapper;

import app.tasks.TaskListApi;

import k8.b_2;

import m9.a_2;

/**
 * Supplies TaskListApi from the module's provideCreateTaskRemoteDataSource, despite the factory's
 * name.
 */
public final class ConfigStoreFactory implements a_2<TaskListApi> {
  private final ScreenProvidersModule module;

  private final a_2<ApiCallHandler> apiHandlerProvider;

  private final a_2<AppPreferences> preferencesProvider;

  private final a_2<ErrorResponseMapper> errorJsonProvider;

  public ConfigStoreFactory(ScreenProvidersModule module,
      a_2<ApiCallHandler> apiHandlerProvider,
      a_2<AppPreferences> preferencesProvider,
      a_2<ErrorResponseMapper> errorJsonProvider) {
    this.module = module;
    this.apiHandlerProvider = apiHandlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.errorJsonProvider = errorJsonProvider;
  }

  @Override
  public TaskListApi get() {
    // Resolves all three dependencies on each get(), in declaration order.
    return provideConfigStore(module, apiHandlerProvider.get(), preferencesProvider.get(), errorJsonProvider.get());
  }

  public static TaskListApi provideConfigStore(ScreenProvidersModule module,
      ApiCallHandler apiHandler, AppPreferences preferences, ErrorResponseMapper errorJson) {
    // The module's result always goes through b_2.c before it reaches the caller.
    return b_2.c(module.provideCreateTaskRemoteDataSource(apiHandler, preferences, errorJson));
  }
}

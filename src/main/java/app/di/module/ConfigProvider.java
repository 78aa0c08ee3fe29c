/*
 * Supplies a TaskListApi by having TaskModule build it from an ApiCallHandler, AppPreferences and
 * an ErrorResponseMapper. get() pulls one value from each provider per call and forwards them,
 * with the module, to the static provideTaskListApi, which can also be called without a factory
 * instance.
 */
package app.di.module;

import app.network2.ErrorResponseMapper;
import app.prefs.AppPreferences;
import app.di.repository.ApiCallHandler;
import app.tasks.TaskListApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfigProvider implements Factory {
  /**
   * The same module instance is reused by every get() call, while the other three inputs are
   * fetched from their providers each time.
   */
  private final TaskModule module;

  private final Provider<ApiCallHandler> apiCallHandlerProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<ErrorResponseMapper> errorResponseMapperProvider;

  public ConfigProvider(TaskModule module, Provider<ApiCallHandler> apiCallHandlerProvider,
      Provider<AppPreferences> preferencesProvider,
      Provider<ErrorResponseMapper> errorResponseMapperProvider) {
    this.module = module;
    this.apiCallHandlerProvider = apiCallHandlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.errorResponseMapperProvider = errorResponseMapperProvider;
  }

  @Override
  public TaskListApi get() {
    return provideTaskListApi(module, apiCallHandlerProvider.get(), preferencesProvider.get(), errorResponseMapperProvider.get());
  }

  /**
   * If the module's method returns null, checkNotNullFromProvides throws NullPointerException, so
   * callers never receive a null TaskListApi.
   */
  public static TaskListApi provideTaskListApi(TaskModule instance,
      ApiCallHandler apiCallHandler, AppPreferences preferences,
      ErrorResponseMapper errorResponseMapper) {
    // The module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideTaskListApi(apiCallHandler, preferences, errorResponseMapper));
  }
}

package app.di.module;

import app.network2.ErrorResponseMapper;
import app.prefs.AppPreferences;
import app.di.repository.ApiCallHandler;
import app.tasks.TaskListApi;

/**
 * Provider for TaskListApi, built through TaskModule from the call handler, preferences and error
 * mapper.
 */
public final class ConfigProvider implements m9.a_2 {
  private final TaskModule module;

  private final m9.a_2<ApiCallHandler> apiCallHandlerProvider;

  private final m9.a_2<AppPreferences> preferencesProvider;

  private final m9.a_2<ErrorResponseMapper> errorResponseMapperProvider;

  public ConfigProvider(TaskModule module, m9.a_2<ApiCallHandler> apiCallHandlerProvider,
      m9.a_2<AppPreferences> preferencesProvider,
      m9.a_2<ErrorResponseMapper> errorResponseMapperProvider) {
    this.module = module;
    this.apiCallHandlerProvider = apiCallHandlerProvider;
    this.preferencesProvider = preferencesProvider;
    this.errorResponseMapperProvider = errorResponseMapperProvider;
  }

  @Override
  public TaskListApi get() {
    return provideTaskListApi(module, apiCallHandlerProvider.get(), preferencesProvider.get(), errorResponseMapperProvider.get());
  }

  public static TaskListApi provideTaskListApi(TaskModule instance,
      ApiCallHandler apiCallHandler, AppPreferences preferences,
      ErrorResponseMapper errorResponseMapper) {
    // The module's result goes through k8.b_2.c before it is returned.
    return k8.b_2.c(instance.provideTaskListApi(apiCallHandler, preferences, errorResponseMapper));
  }
}

/*
 * Builds a TaskListInteractor for Dagger from seven dependencies via
 * ScreenProvidersModule.provideUserTaskListCase. The static create method wraps the module and the
 * providers. get() resolves each provider and hands the values to the static provideDatabase,
 * which adds the null check; provideDatabase can also be called directly with resolved instances.
 * Two of its inputs, TaskDateListSeparator and DateFormatCache, are the types that
 * RepositoryFactory and LoggerFactory produce.
 */
package app.di.providers3;

import app.access.ResourceProvider;

import app.tasks3.TaskListInteractor;
import app.tasks3.DateFormatCache;
import app.tasks3.TaskDateListSeparator;

import dagger.internal.Factory;

import app.date.DateFormatter;
import app.date.TaskDateLocalizer;

import app.tasks.TaskLocalDataSource;

import app.schedule.SchedulerProvider;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseFactory implements Factory<TaskListInteractor> {
  private final ScreenProvidersModule module;

  /**
   * configProvider supplies the TaskLocalDataSource; the fields after it map in order to the
   * constructor's Provider parameters, ending with navigatorProvider for DateFormatCache.
   */
  private final Provider<TaskLocalDataSource> configProvider;

  private final Provider<DateFormatter> sessionProvider;

  private final Provider<TaskDateLocalizer> dataProvider;

  private final Provider<TaskDateListSeparator> repositoryProvider;

  private final Provider<ResourceProvider> tokenProvider;

  private final Provider<SchedulerProvider> loggerProvider;

  private final Provider<DateFormatCache> navigatorProvider;

  public DatabaseFactory(ScreenProvidersModule module,
      Provider<TaskLocalDataSource> configProvider,
      Provider<DateFormatter> sessionProvider,
      Provider<TaskDateLocalizer> dataProvider,
      Provider<TaskDateListSeparator> repositoryProvider,
      Provider<ResourceProvider> tokenProvider,
      Provider<SchedulerProvider> loggerProvider,
      Provider<DateFormatCache> navigatorProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.sessionProvider = sessionProvider;
    this.dataProvider = dataProvider;
    this.repositoryProvider = repositoryProvider;
    this.tokenProvider = tokenProvider;
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public TaskListInteractor get() {
    // Arguments are evaluated left to right, so the providers are resolved in constructor order,
    // and a provider that throws stops the ones after it from being queried.
    return provideDatabase(module, configProvider.get(), sessionProvider.get(), dataProvider.get(), repositoryProvider.get(), tokenProvider.get(), loggerProvider.get(), navigatorProvider.get());
  }

  public static DatabaseFactory create(ScreenProvidersModule module,
      Provider<TaskLocalDataSource> configProvider,
      Provider<DateFormatter> sessionProvider,
      Provider<TaskDateLocalizer> dataProvider,
      Provider<TaskDateListSeparator> repositoryProvider,
      Provider<ResourceProvider> tokenProvider,
      Provider<SchedulerProvider> loggerProvider,
      Provider<DateFormatCache> navigatorProvider) {
    return new DatabaseFactory(module, configProvider, sessionProvider, dataProvider, repositoryProvider, tokenProvider, loggerProvider, navigatorProvider);
  }

  public static TaskListInteractor provideDatabase(ScreenProvidersModule module,
      TaskLocalDataSource config, DateFormatter session, TaskDateLocalizer data,
      TaskDateListSeparator repository, ResourceProvider token, SchedulerProvider logger,
      DateFormatCache navigator) {
    // Parameter order must match provideUserTaskListCase; a null result from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideUserTaskListCase(config, session, data, repository, token, logger, navigator));
  }
}

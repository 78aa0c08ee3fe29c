package app.di.providers3;

import app.access.ResourceProvider;

import app.tasks3.TaskListInteractor;
import app.tasks3.DateFormatCache;
import app.tasks3.TaskDateListSeparator;

import m9.a_2;

import app.date.DateFormatter;
import app.date.TaskDateLocalizer;

import app.tasks.TaskLocalDataSource;

import app.schedule.SchedulerProvider;

import k8.b_2;

/**
 * Supplies TaskListInteractor from the module's provideUserTaskListCase. The field names do not
 * say what they hold, so rely on the generic types.
 */
public final class DatabaseFactory implements a_2<TaskListInteractor> {
  private final ScreenProvidersModule module;

  private final a_2<TaskLocalDataSource> configProvider;

  private final a_2<DateFormatter> sessionProvider;

  private final a_2<TaskDateLocalizer> dataProvider;

  private final a_2<TaskDateListSeparator> repositoryProvider;

  private final a_2<ResourceProvider> tokenProvider;

  private final a_2<SchedulerProvider> loggerProvider;

  private final a_2<DateFormatCache> navigatorProvider;

  /**
   * Seven providers in the same order as the module method's parameters. Two of them have the same
   * type as fields elsewhere, so swapping them in a call still compiles.
   */
  public DatabaseFactory(ScreenProvidersModule module,
      a_2<TaskLocalDataSource> configProvider,
      a_2<DateFormatter> sessionProvider,
      a_2<TaskDateLocalizer> dataProvider,
      a_2<TaskDateListSeparator> repositoryProvider,
      a_2<ResourceProvider> tokenProvider,
      a_2<SchedulerProvider> loggerProvider,
      a_2<DateFormatCache> navigatorProvider) {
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
    // Each get() resolves all seven dependencies again, so any caching has to happen in the
    // providers or in the module.
    return provideDatabase(module, configProvider.get(), sessionProvider.get(), dataProvider.get(), repositoryProvider.get(), tokenProvider.get(), loggerProvider.get(), navigatorProvider.get());
  }

  /**
   * Static creator that does the same as the constructor and keeps the argument order.
   */
  public static DatabaseFactory create(ScreenProvidersModule module,
      a_2<TaskLocalDataSource> configProvider,
      a_2<DateFormatter> sessionProvider,
      a_2<TaskDateLocalizer> dataProvider,
      a_2<TaskDateListSeparator> repositoryProvider,
      a_2<ResourceProvider> tokenProvider,
      a_2<SchedulerProvider> loggerProvider,
      a_2<DateFormatCache> navigatorProvider) {
    return new DatabaseFactory(module, configProvider, sessionProvider, dataProvider, repositoryProvider, tokenProvider, loggerProvider, navigatorProvider);
  }

  public static TaskListInteractor provideDatabase(ScreenProvidersModule module,
      TaskLocalDataSource config, DateFormatter session, TaskDateLocalizer data,
      TaskDateListSeparator repository, ResourceProvider token, SchedulerProvider logger,
      DateFormatCache navigator) {
    // The module's result always goes through b_2.c before it is returned.
    return b_2.c(module.provideUserTaskListCase(config, session, data, repository, token, logger, navigator));
  }
}

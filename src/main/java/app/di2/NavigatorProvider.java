/*
 * Dagger factory for TaskListUseCase, built by DomainModule.provideRemoveOldTaskUseCase from a
 * TaskDataSource, a TaskLocalDataSource, a DateFormatter and a SchedulerProvider. The constructor
 * and create only keep the module and the Providers. get resolves all four and hands them to the
 * static provide, which rejects a null result.
 */
package app.di2;

import app.date.DateFormatter;
import app.schedule.SchedulerProvider;
import app.tasks.TaskDataSource;
import app.tasks.TaskLocalDataSource;
import app.tasks3.TaskListUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NavigatorProvider implements Factory<TaskListUseCase> {
  private final DomainModule module;

  private final Provider<TaskDataSource> screenProvider;

  private final Provider<TaskLocalDataSource> routeProvider;

  private final Provider<DateFormatter> historyProvider;

  private final Provider<SchedulerProvider> settingsProvider;

  /**
   * Each Provider's position, not its name, fixes which argument of provideRemoveOldTaskUseCase it
   * feeds: screen is the TaskDataSource, route the TaskLocalDataSource, history the DateFormatter
   * and settings the SchedulerProvider.
   */
  public NavigatorProvider(DomainModule module,
      Provider<TaskDataSource> screenProvider,
      Provider<TaskLocalDataSource> routeProvider,
      Provider<DateFormatter> historyProvider,
      Provider<SchedulerProvider> settingsProvider) {
    this.module = module;
    this.screenProvider = screenProvider;
    this.routeProvider = routeProvider;
    this.historyProvider = historyProvider;
    this.settingsProvider = settingsProvider;
  }

  public static NavigatorProvider create(DomainModule module,
      Provider<TaskDataSource> screenProvider,
      Provider<TaskLocalDataSource> routeProvider,
      Provider<DateFormatter> historyProvider,
      Provider<SchedulerProvider> settingsProvider) {
    return new NavigatorProvider(module, screenProvider, routeProvider, historyProvider, settingsProvider);
  }

  public static TaskListUseCase provide(DomainModule instance, TaskDataSource screen,
      TaskLocalDataSource route, DateFormatter history, SchedulerProvider settings) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoveOldTaskUseCase(screen, route, history, settings));
  }

  @Override
  public TaskListUseCase get() {
    // All four Providers are called on every get, in argument order.
    return provide(module, screenProvider.get(), routeProvider.get(), historyProvider.get(), settingsProvider.get());
  }
}

package app.di2;

import app.date.DateFormatter;
import app.schedule.SchedulerProvider;
import app.tasks.TaskDataSource;
import app.tasks.TaskLocalDataSource;
import app.tasks3.TaskListUseCase;

/**
 * Supplies TaskListUseCase from provideRemoveOldTaskUseCase, which takes remote and local task
 * sources, a date formatter and a scheduler provider.
 */
public final class NavigatorProvider implements m9.a_2<TaskListUseCase> {
  private final DomainModule module;

  private final m9.a_2<TaskDataSource> screenProvider;

  private final m9.a_2<TaskLocalDataSource> routeProvider;

  private final m9.a_2<DateFormatter> historyProvider;

  private final m9.a_2<SchedulerProvider> settingsProvider;

  public NavigatorProvider(DomainModule module,
      m9.a_2<TaskDataSource> screenProvider,
      m9.a_2<TaskLocalDataSource> routeProvider,
      m9.a_2<DateFormatter> historyProvider,
      m9.a_2<SchedulerProvider> settingsProvider) {
    this.module = module;
    this.screenProvider = screenProvider;
    this.routeProvider = routeProvider;
    this.historyProvider = historyProvider;
    this.settingsProvider = settingsProvider;
  }

  public static NavigatorProvider create(DomainModule module,
      m9.a_2<TaskDataSource> screenProvider,
      m9.a_2<TaskLocalDataSource> routeProvider,
      m9.a_2<DateFormatter> historyProvider,
      m9.a_2<SchedulerProvider> settingsProvider) {
    return new NavigatorProvider(module, screenProvider, routeProvider, historyProvider, settingsProvider);
  }

  /**
   * The arguments go to the module in a fixed order: remote source, local source, formatter,
   * scheduler. The parameter names do not describe these types.
   */
  public static TaskListUseCase provide(DomainModule instance, TaskDataSource screen,
      TaskLocalDataSource route, DateFormatter history, SchedulerProvider settings) {
    return k8.b_2.c(instance.provideRemoveOldTaskUseCase(screen, route, history, settings));
  }

  @Override
  public TaskListUseCase get() {
    // All four providers are queried on each call, in the order of the fields.
    return provide(module, screenProvider.get(), routeProvider.get(), historyProvider.get(), settingsProvider.get());
  }
}

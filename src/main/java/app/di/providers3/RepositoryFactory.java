package app.di.providers3;

import app.tasks3.TaskDateListSeparator;

import app.repository2.TasksLocalDataSource;

import app.date.DateFormatter;

import k8.b_2;

import m9.a_2;

/**
 * Supplies TaskDateListSeparator through the module's provideDateListSeparatorCase. The field
 * names do not describe their types.
 */
public final class RepositoryFactory implements a_2<TaskDateListSeparator> {
  private final ScreenProvidersModule module;

  private final a_2<DateFormatter> sourceProvider;

  private final a_2<TasksLocalDataSource> contextProvider;

  public RepositoryFactory(ScreenProvidersModule module,
      a_2<DateFormatter> sourceProvider,
      a_2<TasksLocalDataSource> contextProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskDateListSeparator get() {
    // Resolves the formatter first and then the local data source, on every call.
    return provideRepository(module, sourceProvider.get(), contextProvider.get());
  }

  public static RepositoryFactory create(ScreenProvidersModule module,
      a_2<DateFormatter> sourceProvider,
      a_2<TasksLocalDataSource> contextProvider) {
    return new RepositoryFactory(module, sourceProvider, contextProvider);
  }

  public static TaskDateListSeparator provideRepository(ScreenProvidersModule module,
      DateFormatter source, TasksLocalDataSource context) {
    // The module's result always passes through b_2.c before it is returned.
    return b_2.c(module.provideDateListSeparatorCase(source, context));
  }
}

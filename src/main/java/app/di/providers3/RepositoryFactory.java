/*
 * Builds a TaskDateListSeparator for Dagger from a DateFormatter and a TasksLocalDataSource
 * through ScreenProvidersModule.provideDateListSeparatorCase. create() wraps the providers, get()
 * resolves them, and the static provideRepository runs the module call with the null check;
 * DatabaseFactory takes the resulting type as an input.
 */
package app.di.providers3;

import app.tasks3.TaskDateListSeparator;

import app.repository2.TasksLocalDataSource;

import app.date.DateFormatter;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<TaskDateListSeparator> {
  private final ScreenProvidersModule module;

  private final Provider<DateFormatter> sourceProvider;

  /**
   * contextProvider supplies the TasksLocalDataSource from app.repository2, a different type from
   * the app.tasks TaskLocalDataSource used by the other factories.
   */
  private final Provider<TasksLocalDataSource> contextProvider;

  public RepositoryFactory(ScreenProvidersModule module,
      Provider<DateFormatter> sourceProvider,
      Provider<TasksLocalDataSource> contextProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TaskDateListSeparator get() {
    return provideRepository(module, sourceProvider.get(), contextProvider.get());
  }

  public static RepositoryFactory create(ScreenProvidersModule module,
      Provider<DateFormatter> sourceProvider,
      Provider<TasksLocalDataSource> contextProvider) {
    return new RepositoryFactory(module, sourceProvider, contextProvider);
  }

  public static TaskDateListSeparator provideRepository(ScreenProvidersModule module,
      DateFormatter source, TasksLocalDataSource context) {
    // A null result from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDateListSeparatorCase(source, context));
  }
}

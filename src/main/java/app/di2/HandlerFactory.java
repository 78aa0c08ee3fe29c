/*
 * Produces a TaskUpdateSynchronizer by drawing a TimeTracker, a TaskUploadRepository, a
 * TaskDataSource and a TaskLocalDataSource from injected providers. It passes them, in that order,
 * to DomainModule.providePauseTaskUseCase. The static provideHandler performs the module call and
 * turns a null result into a NullPointerException, so get() and direct callers behave the same.
 */
package app.di2;

import app.core.TimeTracker;
import app.injection2.TaskUploadRepository;
import app.tasks.TaskDataSource;
import app.tasks.TaskLocalDataSource;
import app.tasks4.TaskUpdateSynchronizer;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HandlerFactory implements Provider {
  private final DomainModule module;

  /**
   * Supplies the TimeTracker, the first module argument.
   */
  private final Provider<TimeTracker> busProvider;

  /**
   * Supplies the TaskUploadRepository, the second module argument.
   */
  private final Provider<TaskUploadRepository> eventProvider;

  private final Provider<TaskDataSource> firstProvider;

  private final Provider<TaskLocalDataSource> secondProvider;

  public HandlerFactory(DomainModule module, Provider<TimeTracker> busProvider,
      Provider<TaskUploadRepository> eventProvider,
      Provider<TaskDataSource> firstProvider,
      Provider<TaskLocalDataSource> secondProvider) {
    this.module = module;
    this.busProvider = busProvider;
    this.eventProvider = eventProvider;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static HandlerFactory create(DomainModule module,
      Provider<TimeTracker> busProvider,
      Provider<TaskUploadRepository> eventProvider,
      Provider<TaskDataSource> firstProvider,
      Provider<TaskLocalDataSource> secondProvider) {
    return new HandlerFactory(module, busProvider, eventProvider, firstProvider, secondProvider);
  }

  public static TaskUpdateSynchronizer provideHandler(DomainModule module, TimeTracker bus,
      TaskUploadRepository uploadRepository, TaskDataSource dataSource,
      TaskLocalDataSource localDataSource) {
    return Preconditions.checkNotNullFromProvides(module.providePauseTaskUseCase(bus, uploadRepository, dataSource, localDataSource));
  }

  @Override
  public TaskUpdateSynchronizer get() {
    // All four providers are queried on each call, in the module's parameter order.
    return provideHandler(module, busProvider.get(), eventProvider.get(), firstProvider.get(), secondProvider.get());
  }
}

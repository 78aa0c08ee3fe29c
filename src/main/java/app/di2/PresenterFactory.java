/*
 * Produces a FinishWorkManager from a WorkScheduler and a RecordingDataSource by calling
 * DomainModule.provideWorkTimeUseCase. The static providePresenter holds the call and throws
 * NullPointerException when the module returns null.
 */
package app.di2;

import app.repository2.RecordingDataSource;
import app.settings.FinishWorkManager;
import app.worktime.WorkScheduler;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory implements Provider {
  private final DomainModule module;

  /**
   * Supplies the WorkScheduler, the first module argument.
   */
  private final Provider<WorkScheduler> viewProvider;

  /**
   * Supplies the RecordingDataSource, the second argument.
   */
  private final Provider<RecordingDataSource> repositoryProvider;

  public PresenterFactory(DomainModule module, Provider<WorkScheduler> viewProvider,
      Provider<RecordingDataSource> repositoryProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static PresenterFactory create(DomainModule module,
      Provider<WorkScheduler> viewProvider,
      Provider<RecordingDataSource> repositoryProvider) {
    return new PresenterFactory(module, viewProvider, repositoryProvider);
  }

  public static FinishWorkManager providePresenter(DomainModule module, WorkScheduler view,
      RecordingDataSource repository) {
    return Preconditions.checkNotNullFromProvides(module.provideWorkTimeUseCase(view, repository));
  }

  @Override
  public FinishWorkManager get() {
    // Both are resolved again on every call, scheduler first.
    return providePresenter(module, viewProvider.get(), repositoryProvider.get());
  }
}

/*
 * Static provider for SearchPresenter that hands the repository, scheduler provider and error
 * handler to SearchModule and checks what comes back.
 */
package app.backlog6;

import app.tasks3.TaskSearchRepository;
import app.schedule.SchedulerProvider;
import app.access.ErrorHandler;
import dagger.internal.Preconditions;

public final class BacklogPresenterModule {
  /**
   * Wraps the module's presenter with Preconditions.checkNotNullFromProvides before returning it.
   */
  public static SearchPresenter providePresenter(SearchModule module,
      TaskSearchRepository taskSearchRepository, SchedulerProvider schedulerProvider,
      ErrorHandler errorHandler) {
    // If the module returns null, NullPointerException is thrown when the presenter is provided.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(taskSearchRepository, schedulerProvider, errorHandler));
  }
}

package app.backlog6;

import app.tasks3.TaskSearchRepository;
import app.schedule.SchedulerProvider;
import app.access.ErrorHandler;
import k8.b_2;
import m9.a_2;

public final class BacklogPresenterModule implements a_2 {
  /**
   * Wraps the module's presenter with b_2.c before returning it.
   */
  public static SearchPresenter providePresenter(SearchModule module,
      TaskSearchRepository taskSearchRepository, SchedulerProvider schedulerProvider,
      ErrorHandler errorHandler) {
    // Forwards the repository, the schedulers and the error handler unchanged.
    return b_2.c(module.providePresenter(taskSearchRepository, schedulerProvider, errorHandler));
  }
}

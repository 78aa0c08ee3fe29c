/*
 * Static provider that asks FormResultModule to build the MultiChoicePresenter from the
 * task-results presenter and the scheduler. Dagger's null check rejects a null result from the
 * module.
 */
package app.formresult;

import app.presentation.tasks.TaskResultsPresenter;
import app.schedule.SchedulerProvider;
import app.watch.MultiChoicePresenter;


import dagger.internal.Preconditions;

public final class SyncModule {

  public static MultiChoicePresenter provideSync(FormResultModule formResultModule,
      TaskResultsPresenter taskResultsPresenter,
      SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(formResultModule.createMultiChoicePresenter(taskResultsPresenter, schedulerProvider));
  }
}

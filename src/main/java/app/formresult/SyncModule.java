package app.formresult;

import app.presentation.tasks.TaskResultsPresenter;
import app.schedule.SchedulerProvider;
import app.watch.MultiChoicePresenter;

import k8.b_2;

import m9.a_2;

/**
 * Static provider method for the MultiChoicePresenter built by FormResultModule.
 */
public final class SyncModule implements a_2 {

  /**
   * Needs an already-built TaskResultsPresenter, so that must be provided before this one.
   */
  public static MultiChoicePresenter provideSync(FormResultModule formResultModule,
      TaskResultsPresenter taskResultsPresenter,
      SchedulerProvider schedulerProvider) {
    return b_2.c(formResultModule.createMultiChoicePresenter(taskResultsPresenter, schedulerProvider));
  }
}

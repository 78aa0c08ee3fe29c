/*
 * Static provider that hands the saver, the use case, the scheduler and both task data sources,
 * unchanged, to FormResultModule.createSaveInteractor to build the TaskResultsPresenter.
 */
package app.formresult;

import app.presentation.tasks.TaskResultsPresenter;
import app.schedule.SchedulerProvider;
import app.tasks.TaskDataSource;
import app.tasks.TaskLocalDataSource;
import app.tasks.result.BelmeLiaSaver;
import app.tasks.result.TaskResultUseCase;


import dagger.internal.Preconditions;

public final class TaskDataModule {

  public static TaskResultsPresenter provideTaskData(FormResultModule formResultModule,
      BelmeLiaSaver belmeLiaSaver,
      TaskResultUseCase taskResultUseCase,
      SchedulerProvider schedulerProvider,
      TaskDataSource taskDataSource,
      TaskLocalDataSource taskLocalDataSource) {
    // Dagger's checkNotNullFromProvides throws when the module method returns null, so null is
    // never injected as the presenter.
    return Preconditions.checkNotNullFromProvides(formResultModule.createSaveInteractor(belmeLiaSaver, taskResultUseCase,
        schedulerProvider, taskDataSource, taskLocalDataSource));
  }
}

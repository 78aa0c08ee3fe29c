/*
 * Provides a TaskPhotosManager for injection through PhotoFormFactory.createPhotoInteractor,
 * handing over the saver, result use case, task data source, file manager and scheduler in that
 * order.
 */
package app.di.presenter;

import app.tasks.FileManager;
import app.tasks.TaskDataSource;
import app.tasks.result.BelmeLiaSaver;
import app.tasks.result.TaskResultUseCase;
import app.schedule.SchedulerProvider;
import report.task.TaskPhotosManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListPresenterFactory implements Factory<TaskPhotosManager> {

  public static TaskPhotosManager provide(PhotoFormFactory photoFormFactory,
      BelmeLiaSaver belmeLiaSaver, TaskResultUseCase taskResultUseCase,
      TaskDataSource taskDataSource, FileManager fileManager, SchedulerProvider schedulerProvider) {
    // A null interactor from the factory makes checkNotNullFromProvides throw NullPointerException
    // here instead of returning null.
    return Preconditions.checkNotNullFromProvides(photoFormFactory.createPhotoInteractor(belmeLiaSaver, taskResultUseCase, taskDataSource, fileManager, schedulerProvider));
  }

    @Override
    public TaskPhotosManager get() {
        return null;
    }
}

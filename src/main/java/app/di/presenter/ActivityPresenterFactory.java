/*
 * Provides the TaskPhotosManager for dependency injection by delegating to
 * PhotoPresenterFactory.createPhotoInteractor. Dagger's checkNotNullFromProvides throws
 * NullPointerException when that call returns null, so a null interactor fails at provision time
 * rather than later.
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

/**
 * Only the static provide method builds a manager here, and it needs every collaborator passed in
 * by the caller.
 */
public final class ActivityPresenterFactory implements Factory<TaskPhotosManager> {

  /**
   * Passes all five collaborators to the photo interactor in this exact order; whatever
   * createPhotoInteractor returns goes through Preconditions.checkNotNullFromProvides.
   */
  public static TaskPhotosManager provide(PhotoPresenterFactory photoPresenterFactory,
      BelmeLiaSaver belmeLiaSaver, TaskResultUseCase taskResultUseCase,
      TaskDataSource taskDataSource, FileManager fileManager, SchedulerProvider schedulerProvider) {
    return Preconditions.checkNotNullFromProvides(photoPresenterFactory.createPhotoInteractor(belmeLiaSaver, taskResultUseCase, taskDataSource, fileManager, schedulerProvider));
  }

    @Override
    public TaskPhotosManager get() {
        return null;
    }
}

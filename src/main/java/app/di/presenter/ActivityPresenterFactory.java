package app.di.presenter;

import app.tasks.FileManager;
import app.tasks.TaskDataSource;
import app.tasks.result.BelmeLiaSaver;
import app.tasks.result.TaskResultUseCase;
import app.schedule.SchedulerProvider;
import report.task.TaskPhotosManager;

public final class ActivityPresenterFactory implements m9.a_2<TaskPhotosManager> {

  /**
   * Passes all five collaborators to the photo interactor in this exact order; whatever
   * createPhotoInteractor returns goes through k8.b_2.c.
   */
  public static TaskPhotosManager provide(PhotoPresenterFactory photoPresenterFactory,
      BelmeLiaSaver belmeLiaSaver, TaskResultUseCase taskResultUseCase,
      TaskDataSource taskDataSource, FileManager fileManager, SchedulerProvider schedulerProvider) {
    return k8.b_2.c(photoPresenterFactory.createPhotoInteractor(belmeLiaSaver, taskResultUseCase, taskDataSource, fileManager, schedulerProvider));
  }

    @Override
    public TaskPhotosManager get() {
        return null;
    }
}

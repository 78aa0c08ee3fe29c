package app.di.presenter;

import app.access.ErrorHandler;
import app.photo.pager.TaskListPresenter;
import app.schedule.SchedulerProvider;
import report.task.TaskPhotosManager;

public final class DetailPresenterFactory implements m9.a_2<TaskListPresenter> {

  /**
   * Builds the list presenter from the photos manager, scheduler and error handler, and runs the
   * result through k8.b_2.c.
   */
  public static TaskListPresenter provide(PhotoPresenterFactory photoPresenterFactory,
      TaskPhotosManager taskPhotosManager, SchedulerProvider schedulerProvider,
      ErrorHandler errorHandler) {
    return k8.b_2.c(photoPresenterFactory.createPhotoPresenter(taskPhotosManager, schedulerProvider, errorHandler));
  }

    @Override
    public TaskListPresenter get() {
        return null;
    }
}

package app.di.presenter;

import app.access.ErrorHandler;
import app.photo.pager.TaskPhotosPresenter;
import app.schedule.SchedulerProvider;
import report.task.TaskPhotosManager;

public final class ListDetailPresenterFactory implements m9.a_2<TaskPhotosPresenter> {


  /**
   * Builds the photo form presenter through PhotoFormFactory; the result is wrapped by k8.b_2.c
   * like the other providers.
   */
  public static TaskPhotosPresenter provide(PhotoFormFactory photoFormFactory,
      TaskPhotosManager taskPhotosManager, SchedulerProvider schedulerProvider,
      ErrorHandler errorHandler) {
    return k8.b_2.c(photoFormFactory.createPhotoFormPresenter(taskPhotosManager, schedulerProvider, errorHandler));
  }

    @Override
    public TaskPhotosPresenter get() {
        return null;
    }
}

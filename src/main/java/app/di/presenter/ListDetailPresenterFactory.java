package app.di.presenter;

import app.access.ErrorHandler;
import app.photo.pager.TaskPhotosPresenter;
import app.schedule.SchedulerProvider;
import report.task.TaskPhotosManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ListDetailPresenterFactory implements Factory<TaskPhotosPresenter> {


  /**
   * Builds the photo form presenter through PhotoFormFactory; the result is wrapped by Preconditions.checkNotNullFromProvides
   * like the other providers.
   */
  public static TaskPhotosPresenter provide(PhotoFormFactory photoFormFactory,
      TaskPhotosManager taskPhotosManager, SchedulerProvider schedulerProvider,
      ErrorHandler errorHandler) {
    return Preconditions.checkNotNullFromProvides(photoFormFactory.createPhotoFormPresenter(taskPhotosManager, schedulerProvider, errorHandler));
  }

    @Override
    public TaskPhotosPresenter get() {
        return null;
    }
}

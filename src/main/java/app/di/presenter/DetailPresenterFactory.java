package app.di.presenter;

import app.access.ErrorHandler;
import app.photo.pager.TaskListPresenter;
import app.schedule.SchedulerProvider;
import report.task.TaskPhotosManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DetailPresenterFactory implements Factory<TaskListPresenter> {

  /**
   * Builds the list presenter from the photos manager, scheduler and error handler, and runs the
   * result through Preconditions.checkNotNullFromProvides.
   */
  public static TaskListPresenter provide(PhotoPresenterFactory photoPresenterFactory,
      TaskPhotosManager taskPhotosManager, SchedulerProvider schedulerProvider,
      ErrorHandler errorHandler) {
    return Preconditions.checkNotNullFromProvides(photoPresenterFactory.createPhotoPresenter(taskPhotosManager, schedulerProvider, errorHandler));
  }

    @Override
    public TaskListPresenter get() {
        return null;
    }
}

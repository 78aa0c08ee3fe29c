/*
 * Builds a TimeSheetPresenter through TimeSheetPresenterFactory from the scheduler, error handler,
 * interactor and permission checker; a null result throws at once through
 * checkNotNullFromProvides.
 */
package app.taskscreen;

import app.access.ErrorHandler;
import app.access.PermissionChecker;
import app.core.TimeSheetInteractor;
import app.schedule.SchedulerProvider;
import dagger.internal.Preconditions;

public final class TaskPresenterFactory {
    public static TimeSheetPresenter createPresenter(TimeSheetPresenterFactory factory, SchedulerProvider scheduler, ErrorHandler errorHandler, TimeSheetInteractor dataManager, PermissionChecker permissionChecker)  {
        return Preconditions.checkNotNullFromProvides(factory.createPresenter(scheduler, errorHandler, dataManager, permissionChecker));
    }
}

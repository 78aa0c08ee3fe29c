/*
 * Static provider for the TaskDetailPresenter. It forwards the cancel-task interactor, scheduler
 * provider, error handler, notification type relay, event dispatcher and permission checker, in
 * that order, to the TaskDependencyProvider's createCancelTaskItemsListPresenter and returns the
 * result.
 */
package app.di5;

import app.access.ErrorHandler;
import app.access.PermissionChecker;
import app.payment.screen.TaskDetailPresenter;
import app.schedule.SchedulerProvider;
import app.task2.CancelTaskInteractor;
import notification2.EventDispatcher;
import notification2.NotificationTypeRelay;
import dagger.internal.Preconditions;

public final class ViewModelModule {

    /**
     * A null from createCancelTaskItemsListPresenter is not returned; checkNotNullFromProvides
     * throws NullPointerException instead.
     */
    public static TaskDetailPresenter provideViewModel(TaskDependencyProvider dagger,
                                                CancelTaskInteractor cancelTaskInteractor,
                                                SchedulerProvider schedulerProvider,
                                                ErrorHandler errorHandler,
                                                NotificationTypeRelay repository,
                                                EventDispatcher eventDispatcher,
                                                PermissionChecker permissionChecker
    ) {
        return Preconditions.checkNotNullFromProvides(dagger.createCancelTaskItemsListPresenter(cancelTaskInteractor, schedulerProvider, errorHandler, repository, eventDispatcher, permissionChecker));
    }

}

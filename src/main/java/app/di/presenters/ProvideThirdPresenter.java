/*
 * Produces the TaskFormPresenter for injection by passing a TaskTimerPresenter, a scheduler, an
 * error handler, a notification relay, an event dispatcher and a permission checker to
 * TaskModule.createTaskItemsList.
 */
package app.di.presenters;

import app.access.ErrorHandler;
import app.access.PermissionChecker;
import dagger.internal.Preconditions;
import notification2.EventDispatcher;
import notification2.NotificationTypeRelay;
import presentation.task.TaskTimerPresenter;
import app.schedule.SchedulerProvider;
import app.task4.TaskFormPresenter;

public final class ProvideThirdPresenter {

    public static TaskFormPresenter provide(TaskModule taskModule,
                                            TaskTimerPresenter taskTimerPresenter,
                                            SchedulerProvider schedulerProvider,
                                            ErrorHandler errorHandler,
                                            NotificationTypeRelay notificationTypeRelay,
                                            EventDispatcher eventDispatcher,
                                            PermissionChecker permissionChecker) {

        // If createTaskItemsList returns null, NullPointerException is thrown here, at injection,
        // rather than when the presenter is first used.
        return Preconditions.checkNotNullFromProvides(
                taskModule.createTaskItemsList(taskTimerPresenter, schedulerProvider,
                        errorHandler, notificationTypeRelay, eventDispatcher, permissionChecker));
    }
}

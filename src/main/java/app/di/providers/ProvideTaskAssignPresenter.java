/*
 * Builds the TaskAssignPresenter through TaskModule.provideWatchTaskItems, passing the
 * InnerFormTaskManager, scheduler provider, error handler, NotificationTypeRelay, EventDispatcher
 * and PermissionChecker in that order. Dagger's checkNotNullFromProvides turns a null result into
 * a NullPointerException.
 */
package app.di.providers;

import app.access.ErrorHandler;
import app.access.PermissionChecker;
import app.forms.InnerFormTaskManager;
import notification2.EventDispatcher;
import notification2.NotificationTypeRelay;
import app.schedule.SchedulerProvider;
import taskassign.presenter.TaskAssignPresenter;
import dagger.internal.Preconditions;

public final class ProvideTaskAssignPresenter {
  public static TaskAssignPresenter provideTaskAssignPresenter(TaskModule module,
      InnerFormTaskManager taskManager, SchedulerProvider schedulerProvider,
      ErrorHandler errorResponseMapper, NotificationTypeRelay visitNotifier,
      EventDispatcher eventDispatcher, PermissionChecker permissionChecker) {
    return Preconditions.checkNotNullFromProvides(module.provideWatchTaskItems(taskManager, schedulerProvider, errorResponseMapper, visitNotifier, eventDispatcher, permissionChecker));
  }
}

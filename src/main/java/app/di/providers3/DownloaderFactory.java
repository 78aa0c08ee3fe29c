/*
 * Holds only a static helper that builds a TaskListPresenter from nine ready instances through
 * ScreenProvidersModule.provideTaskListPresenter; it stores no providers, so callers pass every
 * dependency already resolved.
 */
package app.di.providers3;

import app.main.TaskListPresenter;

import pushregistration.RegisterPushUseCase;

import app.schedule.AppHolder;
import app.schedule.SchedulerProvider;

import app.access.ErrorHandler;
import app.access.PermissionChecker;

import app.tasks.ui.TaskViewModel;

import app.tasks3.DateFormatCache;

import notification2.NotificationRelay;

import app.navigation.screens.ProductStore;

import dagger.internal.Preconditions;

public final class DownloaderFactory {
  public static TaskListPresenter provideDownloader(ScreenProvidersModule module,
      RegisterPushUseCase taskId, AppHolder delay, SchedulerProvider user,
      ErrorHandler errorHandler, TaskViewModel doctorInteractor, DateFormatCache imageCase,
      NotificationRelay pushCase, ProductStore appNavigator, PermissionChecker router) {
    // A null presenter from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideTaskListPresenter(taskId, delay, user, errorHandler, doctorInteractor, imageCase, pushCase, appNavigator, router));
  }
}

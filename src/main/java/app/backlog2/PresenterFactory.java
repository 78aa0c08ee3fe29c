package app.backlog2;

import app.task.TaskReportMapper;

import app.tasks5.TaskFilter;

import app.access.ErrorHandler;

import app.access.PermissionChecker;

import app.access.ResourceProvider;

import app.tasks.ui.TaskViewModel;

import app.navigation.screens.ProductStore;

import app.logs.SyncCoordinator;

import notification2.NotificationRelay;
import dagger.internal.Preconditions;

/**
 * Builds BacklogDetailPresenter from its dependencies through the assisted
 * BacklogDetailPresenterFactory.
 */
public final class PresenterFactory {

    public static BacklogDetailPresenter provideObject(BacklogDetailPresenterFactory factory, ErrorHandler errorHandler,
                                                       TaskReportMapper taskReportMapper, ProductStore productStore,
                                                       NotificationRelay notificationRelay, TaskViewModel taskViewModel,
                                                       SyncCoordinator syncCoordinator, TaskFilter taskFilter,
                                                       ResourceProvider resourceProvider, PermissionChecker permissionChecker) {
        // The argument order must match factory.create; swapping two dependencies of compatible
        // types would still compile but wire them wrongly. The result goes through Preconditions.checkNotNullFromProvides before
        // it is returned.
        return Preconditions.checkNotNullFromProvides(factory.create(errorHandler, taskReportMapper, productStore, notificationRelay,
                taskViewModel, syncCoordinator, taskFilter, resourceProvider, permissionChecker));
    }
}

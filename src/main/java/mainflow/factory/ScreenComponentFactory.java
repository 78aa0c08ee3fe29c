/*
 * Static provider method that builds the main flow presenter by handing its factory seventeen
 * dependencies and returning the result. The dependencies range from the command sender and
 * preferences to stores, schedulers and event managers.
 */
package mainflow.factory;

import app.worktime.WorkScheduler;

import app.access.ErrorHandler;
import app.access.PermissionChecker;

import app.navigation.screens.MainFlowPresenter;
import app.navigation.screens.PermissionStore;
import app.navigation.screens.ProductStore;
import app.navigation.screens.WorkTimeStore;
import app.navigation.screens.SettingsRepository;

import app.prefs.AppPreferences;

import app.details.EventDispatcher2;

import app.details.EventDispatcher;

import notification2.NotificationRelay;

import app.command.CommandSender;

import app.repository.TaskRepository;
import app.tasks.TaskDataSource;
import app.schedule.SchedulerProvider;
import app.eventinfo.EventInfoManager;
import app.settings.FinishWorkManager;
import dagger.internal.Preconditions;

/**
 * Holds no state; its single static method is all of its behavior.
 */
public final class ScreenComponentFactory {

    /**
     * Every argument after mainFlowFactory is forwarded in the same order to createMainFlow, so
     * adding or reordering a dependency means changing both signatures and this call together. If
     * createMainFlow returns null, Dagger's checkNotNullFromProvides throws NullPointerException
     * instead of returning it.
     */
    public static MainFlowPresenter createScreenComponent(MainFlowFactory mainFlowFactory,
                                                          CommandSender commandSender,
                                                          AppPreferences appPreferences,
                                                          TaskRepository repository, TaskDataSource dataSource, ErrorHandler errorHandler, SchedulerProvider schedulerProvider, EventDispatcher2 eventDispatcher2, EventDispatcher eventDispatcher, NotificationRelay relay, ProductStore productStore, PermissionStore permissionStore, SettingsRepository settingsRepository, PermissionChecker permissionChecker, WorkScheduler workScheduler, FinishWorkManager finishWorkManager, WorkTimeStore workTimeStore, EventInfoManager eventInfoManager) {
        // The presenter is built by mainFlowFactory, not by a constructor here, and the result
        // passes through Preconditions.checkNotNullFromProvides before it is returned.
        return Preconditions.checkNotNullFromProvides(mainFlowFactory.createMainFlow(commandSender, appPreferences, repository, dataSource, errorHandler, schedulerProvider, eventDispatcher2, eventDispatcher, relay, productStore, permissionStore, settingsRepository, permissionChecker, workScheduler, finishWorkManager, workTimeStore, eventInfoManager));
    }
}

/*
 * Builds a MainFlowPresenter from its seventeen dependencies, handing each one straight to the
 * constructor. The factory keeps no state of its own, so every call yields a new presenter wired
 * to the given router, repositories, schedulers, event dispatchers and managers.
 */
package mainflow.factory

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.details.EventDispatcher
import app.details.EventDispatcher2
import app.eventinfo.EventInfoManager
import app.navigation.screens.MainFlowPresenter
import app.navigation.screens.PermissionStore
import app.navigation.screens.ProductsManager
import app.navigation.screens.SettingsRepository
import app.navigation.screens.WorkTimeStore
import app.prefs.AppPreferences
import app.repository.TaskRepository
import app.schedule.SchedulerProvider
import app.settings.FinishWorkManager
import app.tasks.TaskDataSource
import app.worktime.WorkScheduler
import notification2.NotificationRelay

class MainFlowFactory {

    fun createMainFlow(router: CommandSender,
                       prefs: AppPreferences,
                       mainFlowInteractor: TaskRepository,
                       currentTaskDataSource: TaskDataSource,
                       errorHandler: ErrorHandler,
                       schedulers: SchedulerProvider,
                       versionEvent: EventDispatcher2,
                       logoutEvent: EventDispatcher,
                       notificationTaskNotifier: NotificationRelay,
                       productsManager: ProductsManager,
                       permissionManager: PermissionStore,
                       settingsManager: SettingsRepository,
                       preferencesManager: PermissionChecker,
                       workTimeManager: WorkScheduler,
                       finishWorkManager: FinishWorkManager,
                       scheduleManager: WorkTimeStore,
                       eventManager: EventInfoManager
                       ): MainFlowPresenter {
        // The constructor takes the task data source before the task repository, which is the
        // reverse of this method's parameter order, so those two are swapped here. All other
        // arguments keep their order. Keep this mapping in step with the constructor when
        // parameters change.
        return MainFlowPresenter(router, prefs, currentTaskDataSource,
                mainFlowInteractor, errorHandler, schedulers, versionEvent,
                logoutEvent, notificationTaskNotifier, productsManager,
                permissionManager, settingsManager, preferencesManager,
                workTimeManager, finishWorkManager, scheduleManager, eventManager)
    }
}

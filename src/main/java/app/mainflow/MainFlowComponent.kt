package app.mainflow

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.details.EventDispatcher
import app.details.EventDispatcher2
import app.details.MainFlowFragment
import app.eventinfo.EventInfoManager
import app.navigation.screens.MainFlowPresenter
import app.navigation.screens.PermissionStore
import app.navigation.screens.ProductStore
import app.navigation.screens.SettingsRepository
import app.navigation.screens.WorkTimeStore
import app.prefs.AppPreferences
import app.repository.TaskRepository
import app.schedule.SchedulerProvider
import app.settings.FinishWorkManager
import app.tasks.TaskDataSource
import app.worktime.WorkScheduler
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import notification2.NotificationRelay

/**
 * The main flow feature's part of the graph: AppComponent creates it for App, which keeps it until
 * the screen releases it.
 */
@Subcomponent(modules = [MainFlowModule::class])
interface MainFlowComponent {

    fun inject(fragment: MainFlowFragment)
}

/**
 * The bindings the main flow feature adds to the graph.
 */
@Module
class MainFlowModule {

    @Provides
    fun provideMainFlowPresenter(
        router: CommandSender,
        prefs: AppPreferences,
        currentTaskDataSource: TaskDataSource,
        interactor: TaskRepository,
        errorHandler: ErrorHandler,
        schedulers: SchedulerProvider,
        versionEvent: EventDispatcher2,
        logoutEvent: EventDispatcher,
        notificationTaskNotifier: NotificationRelay,
        productsManager: ProductStore,
        permissionManager: PermissionStore,
        settingsManager: SettingsRepository,
        preferencesManager: PermissionChecker,
        workTimeManager: WorkScheduler,
        finishWorkManager: FinishWorkManager,
        scheduleManager: WorkTimeStore,
        eventManager: EventInfoManager
    ) = MainFlowPresenter(
        router, prefs, currentTaskDataSource, interactor, errorHandler, schedulers, versionEvent,
        logoutEvent, notificationTaskNotifier, productsManager, permissionManager, settingsManager,
        preferencesManager, workTimeManager, finishWorkManager, scheduleManager, eventManager
    )
}

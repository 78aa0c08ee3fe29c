package app.currenttaskitems

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import presentation.task.TaskTimerPresenter
import app.schedule.SchedulerProvider
import app.usecase.CommonUseCaseModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import notification2.EventDispatcher
import notification2.NotificationTypeRelay
import taskdetail.CurrentTaskFragment
import app.task4.TaskFormPresenter

/**
 * The current task items list feature's part of the graph: AppComponent creates it for App, which
 * keeps it until the screen releases it.
 */
@Subcomponent(modules = [CurrentTaskItemsListModule::class, CommonUseCaseModule::class])
interface CurrentTaskItemsListComponent {

    fun inject(fragment: CurrentTaskFragment)
}

/**
 * The bindings the current task items list feature adds to the graph: the router of the screen's parent,
 * handed in when App creates the component.
 */
@Module
class CurrentTaskItemsListModule(private val router: CommandSender) {

    @Provides
    fun providePresenter(interactor: TaskTimerPresenter,
                         schedulers: SchedulerProvider,
                         errorHandler: ErrorHandler,
                         permissionNotifier: NotificationTypeRelay,
                         taskDeletedNotifier: EventDispatcher,
                         prefManager: PermissionChecker) =
        TaskFormPresenter(interactor, router, schedulers, errorHandler, permissionNotifier, taskDeletedNotifier,
                    prefManager)
}

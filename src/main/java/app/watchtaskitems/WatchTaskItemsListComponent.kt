package app.watchtaskitems

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.forms.InnerFormTaskManager
import app.schedule.SchedulerProvider
import app.usecase.CommonUseCaseModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import notification2.EventDispatcher
import notification2.NotificationTypeRelay
import app.taskdetail.WatchTaskItemsListFragment
import taskassign.presenter.TaskAssignPresenter

/**
 * The watch task items list feature's part of the graph: AppComponent creates it for App, which
 * keeps it until the screen releases it.
 */
@Subcomponent(modules = [WatchTaskItemsListModule::class, CommonUseCaseModule::class])
interface WatchTaskItemsListComponent {

    fun inject(fragment: WatchTaskItemsListFragment)
}

/**
 * The bindings the watch task items list feature adds to the graph: the router of the screen's parent,
 * handed in when App creates the component.
 */
@Module
class WatchTaskItemsListModule(private val router: CommandSender) {

    @Provides
    fun providePresenter(interactor: InnerFormTaskManager,
                         schedulers: SchedulerProvider,
                         errorHandler: ErrorHandler,
                         permissionNotifier: NotificationTypeRelay,
                         taskDeletedNotifier: EventDispatcher,
                         prefManager: PermissionChecker) =
        TaskAssignPresenter(interactor, router, schedulers, errorHandler, permissionNotifier, taskDeletedNotifier,
                    prefManager)
}

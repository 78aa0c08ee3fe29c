package app.canceltaskitems

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.canceltask.CancelTaskFragment
import app.command.CommandSender
import app.payment.screen.TaskDetailPresenter
import app.schedule.SchedulerProvider
import app.task2.CancelTaskInteractor
import app.usecase.CommonUseCaseModule
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import notification2.EventDispatcher
import notification2.NotificationTypeRelay

/**
 * The cancel task items list feature's part of the graph: AppComponent creates it for App, which
 * keeps it until the screen releases it.
 */
@Subcomponent(modules = [CancelTaskItemsListModule::class, CommonUseCaseModule::class])
interface CancelTaskItemsListComponent {

    fun inject(fragment: CancelTaskFragment)
}

/**
 * The bindings the cancel task items list feature adds to the graph: the router of the screen's
 * parent, handed in when App creates the component.
 */
@Module
class CancelTaskItemsListModule(private val router: CommandSender) {

    @Provides
    fun providePresenter(interactor: CancelTaskInteractor,
                         schedulers: SchedulerProvider,
                         errorHandler: ErrorHandler,
                         permissionNotifier: NotificationTypeRelay,
                         taskDeletedNotifier: EventDispatcher,
                         prefManager: PermissionChecker) =
        TaskDetailPresenter(interactor, router, schedulers, errorHandler, permissionNotifier, taskDeletedNotifier,
                    prefManager)
}

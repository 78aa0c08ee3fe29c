package tasklist.ui

import app.access.ErrorHandler
import app.command.CommandSender
import app.navigation.screens.ProductStore
import app.schedule.SchedulerProvider
import app.tasks.ui.TaskViewModel
import app.tasks5.TaskFilter
import dagger.Module
import dagger.Provides
import notification2.EventDispatcher
import notification2.NotificationRelay

/**
 * The individual task list's bindings: its own date filter and the presenter, which navigates with
 * the router given here.
 */
@Module
class TaskListIndividualModule(private val router: CommandSender) {

    @Provides
    fun provideTaskFilter() = TaskFilter("task_date_filter_type")

    @Provides
    fun providePresenter(
        tasksListInteractor: TaskViewModel,
        schedulers: SchedulerProvider,
        errorHandler: ErrorHandler,
        notificationTaskNotifier: NotificationRelay,
        productsManager: ProductStore,
        taskDeletedNotifier: EventDispatcher,
        taskFilter: TaskFilter
    ): TaskListPresenter = TaskListPresenter(
        tasksListInteractor, router, schedulers, errorHandler, notificationTaskNotifier,
        productsManager, taskDeletedNotifier, taskFilter
    )
}

/*
 * A Dagger module that builds BacklogPresenter. The router comes from the module's constructor and
 * the other dependencies come from the graph. It also provides the TaskFilter the presenter reads
 * and listens to, created with the "backlog_date_filter_type" key.
 */
package app.tasklist

import app.access.ErrorHandler
import app.command.CommandSender
import app.crm2.CrmTaskFilter
import app.navigation.screens.ObserverNotifier
import notification2.NotificationRelay
import app.task.TaskListInteractor
import app.tasks5.TaskFilter
import dagger.Module
import dagger.Provides

@Module
class BacklogPresenterFactory(
    private val router: CommandSender
) {

    /**
     * Parameter order here differs from the constructor's; arguments are matched by position in
     * the call below.
     */
    @Provides
    fun createPresenter(
        backlogListInteractor: TaskListInteractor,
        errorHandler: ErrorHandler,
        notificationTaskNotifier: NotificationRelay,
        taskFilter: TaskFilter,
        backlogFilterManager: ObserverNotifier
    ) =
        BacklogPresenter(
            router,
            errorHandler,
            backlogListInteractor,
            notificationTaskNotifier,
            taskFilter,
            backlogFilterManager
        )

    @Provides
    fun createDateFilter() = TaskFilter("backlog_date_filter_type")
}

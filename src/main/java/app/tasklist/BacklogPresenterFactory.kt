package app.tasklist

import app.access.ErrorHandler
import app.command.CommandSender
import app.crm2.CrmTaskFilter
import app.navigation.screens.ObserverNotifier
import notification2.NotificationRelay
import app.task.TaskListInteractor
import app.tasks5.TaskFilter

/**
 * Builds backlog presenters that all share the one CommandSender given here, so every presenter
 * from one factory navigates through the same router.
 */
class BacklogPresenterFactory(
    private val router: CommandSender
) {

    fun createPresenter(
        backlogListInteractor: TaskListInteractor,
        errorHandler: ErrorHandler,
        notificationTaskNotifier: NotificationRelay,
        taskFilter: TaskFilter,
        backlogFilterManager: ObserverNotifier<CrmTaskFilter>
    ) =
        BacklogPresenter(
            router,
            errorHandler,
            backlogListInteractor,
            notificationTaskNotifier,
            taskFilter,
            backlogFilterManager
        )

    /**
     * Every call returns a new TaskFilter under the same key, so the date filter is not shared
     * between callers by this factory.
     */
    fun createDateFilter() = TaskFilter("backlog_date_filter_type")
}

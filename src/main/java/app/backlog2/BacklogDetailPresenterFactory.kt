/*
 * Dagger module that builds BacklogDetailPresenter. The two values that are not in the graph, the
 * router and the full-screen flag, come in through the module's constructor. Dagger supplies the
 * other nine dependencies to create, which passes all eleven to the presenter's constructor in
 * position order.
 */
package app.backlog2

import app.access.ErrorHandler
import dagger.Module
import dagger.Provides
import app.access.PermissionChecker
import app.access.ResourceProvider
import app.command.CommandSender
import app.logs.SyncCoordinator
import app.navigation.screens.ProductStore
import app.task.TaskReportMapper
import app.tasks.ui.TaskViewModel
import app.tasks5.TaskFilter
import notification2.NotificationRelay

@Module
class BacklogDetailPresenterFactory(
    private val router: CommandSender,
    private val isFullScreen: Boolean
) {
    @Provides
    fun create(
        errorHandler: ErrorHandler,
        backlogDetailInteractor: TaskReportMapper,
        productsManager: ProductStore,
        notificationTaskNotifier: NotificationRelay,
        tasksListInteractor: TaskViewModel,
        profileInteractor: SyncCoordinator,
        taskFilter: TaskFilter,
        resourceManager: ResourceProvider,
        preferencesManager: PermissionChecker,
    ): BacklogDetailPresenter {
        // Arguments are positional, so this order must match BacklogDetailPresenter's constructor.
        return BacklogDetailPresenter(
            router,
            isFullScreen,
            errorHandler,
            backlogDetailInteractor,
            productsManager,
            notificationTaskNotifier,
            tasksListInteractor,
            profileInteractor,
            taskFilter,
            resourceManager,
            preferencesManager
        )
    }
}

/*
 * Dagger module that builds the notifications presenter and the interactor it uses. The
 * CommandSender router is fixed when the module instance is constructed, while every other
 * presenter argument is resolved from the Dagger graph. provideNotificationsInteractor makes the
 * NotificationsInteractor from the notifications API, local task data source and network state
 * merger, and Dagger passes it to createPresenter.
 */
package notifications

import app.access.ErrorHandler
import app.navigation.screens.ProductsManager
import app.command.CommandSender
import notification.NotificationsInteractor
import notification2.NotificationTaskNotifier
import dagger.Module
import dagger.Provides
import app.notifications.NotificationsApi
import app.sync.NetworkStateMerger
import app.tasks.TaskLocalDataSource

@Module
class NotificationPresenterFactory(
    private val router: CommandSender
) {

    @Provides
    fun createPresenter(
        errorHandler: ErrorHandler,
        notificationInteractor: NotificationsInteractor,
        notificationTaskNotifier: NotificationTaskNotifier,
        productsManager: ProductsManager
    ): NotificationsPresenter {
        return NotificationsPresenter(
            router,
            errorHandler,
            notificationInteractor,
            notificationTaskNotifier,
            productsManager
        )
    }

    /**
     * The method has no scope annotation, so Dagger calls it again for each injection that needs
     * an interactor and each call makes a new instance.
     */
    @Provides
    fun provideNotificationsInteractor(
        notificationRepository: NotificationsApi,
        tasksDataSource: TaskLocalDataSource,
        networkUseCase: NetworkStateMerger
    ): NotificationsInteractor = NotificationsInteractor(notificationRepository, tasksDataSource, networkUseCase)
}

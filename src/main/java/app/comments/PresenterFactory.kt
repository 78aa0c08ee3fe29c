/*
 * Holds the router, task id and comments type fixed for one comments screen and builds a
 * CommentsPresenter from them together with the shared services passed to createPresenter.
 */
package app.comments

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.comments3.CommentsInteractor
import app.navigation.screens.ProductStore
import notification2.NotificationRelay

class PresenterFactory(private val router: CommandSender,
                       private val taskId: Long,
                       private val commentsType: CommentsType) {

    fun createPresenter(errorHandler: ErrorHandler,
                        commentsInteractor: CommentsInteractor,
                        notificationTaskNotifier: NotificationRelay,
                        productsManager: ProductStore,
                        preferencesManager: PermissionChecker): CommentsPresenter {
        // Arguments go in the constructor's positional order: the screen values come from this
        // factory's fields, the services from the call.
        return CommentsPresenter(router,
                                 errorHandler,
                                 commentsInteractor,
                                 taskId,
                                 notificationTaskNotifier,
                                 productsManager,
            preferencesManager,
                                 commentsType)
    }

}

package app.comments.di

import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.comments.CommentsPresenter
import app.comments.CommentsPresenterFactory
import app.comments.CommentsType
import app.comments.PresenterFactory
import app.comments3.CommentsInteractor
import app.navigation.screens.ProductStore
import app.sync.NetworkStateMerger
import app.tasks.SyncController
import app.tasks.UserDataSource
import comments.CommentsService
import dagger.Module
import dagger.Provides
import notification2.NotificationRelay

/**
 * The bindings the comments feature adds to the graph: the screen's router, task id and comment
 * type, handed in when App creates the component for a CommentsFragment.
 */
@Module
class CommentsModule(private val router: CommandSender,
                     private val taskId: Long,
                     private val commentsType: CommentsType) {

    @Provides
    fun providePresenterFactory() = PresenterFactory(router, taskId, commentsType)

    @Provides
    fun provideCommentsInteractor(commentsService: CommentsService,
                                  userDataSource: UserDataSource,
                                  syncController: SyncController,
                                  networkStateMerger: NetworkStateMerger) =
        CommentsInteractor(commentsService, userDataSource, syncController, networkStateMerger)

    @Provides
    fun provideCommentsPresenter(factory: PresenterFactory,
                                 errorHandler: ErrorHandler,
                                 commentsInteractor: CommentsInteractor,
                                 notificationRelay: NotificationRelay,
                                 productStore: ProductStore,
                                 permissionChecker: PermissionChecker): CommentsPresenter =
        CommentsPresenterFactory.createPresenter(factory, errorHandler, commentsInteractor,
                                                 notificationRelay, productStore, permissionChecker)
}

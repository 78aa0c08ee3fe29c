/*
 * Loads comments for one task id and comments type in pages of 20 through CommentsInteractor and
 * drives CommentsView with the results, progress and online or offline state. The last
 * PagingResult is kept; its next page feeds loadNextPage and its count feeds the fragment's
 * end-of-list check. onStart subscribes to comment-added notifications and to the debounced
 * connection stream, both of which can trigger reloads. attachView shows the current user's
 * avatar, listens to the comment count and shows the input only if adding comments is allowed.
 * Each subscription is handed to addDisposable.
 */
package app.comments

import app.access.BasePresenter
import app.access.ErrorHandler
import app.access.PermissionChecker
import app.command.CommandSender
import app.comments3.CommentsInteractor
import app.constants.CommentsRoute
import app.model.NotificationType
import app.navigation.screens.ProductStore
import extensions.firstCharOrZero
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.IOException
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import notification2.NotificationRelay
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.comments.Comment
import aldalia.com.aldalia.data.model.entities.remote.comments.WatchCommentsResponse

@InjectViewState
class CommentsPresenter(private val router: CommandSender,
                        private val errorHandler: ErrorHandler,
                        private val commentsInteractor: CommentsInteractor,
                        private val taskId: Long,
                        private val notificationTaskNotifier: NotificationRelay,
                        private val productsManager: ProductStore,
                        private val preferencesManager: PermissionChecker,
                        private val commentsType: CommentsType) : BasePresenter<CommentsView>() {

    /**
     * Null until a page has loaded, then replaced by each loaded page.
     */
    private var pagingResult: PagingResult<MutableList<Comment>>? = null

    override fun onStart() {
        super.onStart()
        observeNotifications()
        observeConnectionPoll()
    }

    override fun attachView(view: CommentsView) {
        super.attachView(view)
        showCurrentUser()
        observeNewComments()
        viewState.setCommentInputVisible(preferencesManager.canAddComment())
    }

    private fun showCurrentUser() {
        val currentUser = commentsInteractor.getCurrentUser()
        val avatar = currentUser.avatar
        // Initials come from the first letters of the first and last name.
        val initials = "${currentUser.firstName?.firstCharOrZero()}" +
                       "${currentUser.lastName?.firstCharOrZero()}"
        viewState.setAddCommentAvatar(avatar, initials)
    }

    private fun observeNewComments() {
        addDisposable(
            commentsInteractor.getCommentCount()
                              .subscribe(this::handleNewCommentsCount,
                                 this::ignoreError)
        )
    }

    private fun observeNotifications() {
        addDisposable(
            notificationTaskNotifier.subject
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe { notification -> if (notification.first ==
                                                              NotificationType.TASK_COMMENT_ADDED) {
                                                               reloadIfEnabled()
                                                          } }
        )
    }

    private fun observeConnectionPoll() {
        addDisposable(
            commentsInteractor.observeConnection()
                              .debounce(1, TimeUnit.SECONDS)
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(this::handlePollTick)
        )
    }

    // -1 means the connection is lost
    private fun handlePollTick(integer: Int?) {
        if (integer == -1) {
            viewState.showInternetOffline()
        } else {
            // Any value but -1, null included, counts as connected: the list is reloaded and the
            // offline state cleared.
            reloadIfEnabled()
            viewState.showInternetConnected()
        }
    }

    private fun ignoreError(throwable: Throwable) {
    }

    private fun handleNewCommentsCount(integer: Int?) {
        if (integer == -1) {
            viewState.showInternetOffline()
        } else {
            viewState.showInternetConnected()
        }
    }

    fun reloadIfEnabled() {
        // Comments stay enabled unless the "task_comment" product says otherwise
        val enabled = productsManager.products
                                     .firstOrNull { it.name == "task_comment" }
                                     ?.value
                                     ?.toBoolean() ?: true
        if (enabled) {
            // Clearing first makes page one replace the list rather than add to it.
            viewState.clearComments()
            loadCommentsPage(1) {
                pagingResult = it
                viewState.showComments(it.result)
            }
        }
    }

    fun watchTaskComments() {
        // Only task comments are watched; the other types do nothing here.
        when(commentsType) {
            CommentsType.TASK_COMMENT -> {
                addDisposable(
                    commentsInteractor.watchComments(taskId)
                                      .subscribe(this::ignoreWatchResponse,
                                         this::onWatchError)
                )
            }
            else -> {}
        }
    }

    fun loadNextPage() {
        // Before any page has loaded, or when next is null, page 1 is requested.
        loadCommentsPage(pagingResult?.next ?: 1) {
            pagingResult = it
            viewState.addComments(it.result)
        }
    }

    private fun loadCommentsPage(page: Int,
                                 onLoaded: (PagingResult<MutableList<Comment>>) -> Unit) {
        addDisposable(
            commentsInteractor.getComments(taskId, commentsType, 20, page)
                              .doOnSubscribe { onLoadStarted() }
                              .doFinally { onLoadFinished() }
                              .subscribe({ onLoaded(it) },
                                 this::onPageError)
        )
    }

    private fun onLoadStarted() {
        viewState.showProgress()
    }

    private fun onLoadFinished() {
        viewState.hideProgress()
    }

    /**
     * An IOException shows the offline state; other errors go to the error handler as a message.
     */
    private fun onPageError(throwable: Throwable) {
        handleError(throwable)
    }

    private fun onWatchError(throwable: Throwable) {
        errorHandler.handleError(throwable) { viewState.showErrorMessage(it) }
    }

    fun openAddComment() {
        // The route carries this screen's task id and type to the add-comment screen.
        router.sendProperty(CommentsRoute(taskId, commentsType))
    }

    private fun ignoreWatchResponse(watchCommentsResponse: WatchCommentsResponse) {
    }

    private fun handleError(throwable: Throwable) {
        if (throwable is IOException) {
            viewState.showInternetOffline()
        } else {
            errorHandler.handleError(throwable, { viewState.showErrorMessage(it) })
        }
    }

    /**
     * Stays 0 until a page has loaded.
     */
    fun getTotalCount() = pagingResult?.count ?: 0

}

/*
 * Validates comment text, posts it through CommentPoster and shows progress on the view while the
 * request runs. On success it tracks an analytics event and resets the router. Errors go through
 * ErrorHandler to the view. cancel() resets the router without posting.
 */
package app.comments2

import analytics.AnalyticsEvent
import analytics.AnalyticsManager
import analytics.EventNames
import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.comments.CommentsType
import app.comments3.CommentPoster
import aldalia.com.aldalia.R

class CreateCommentPresenter(
    private val router: CommandSender,
    private val errorHandler: ErrorHandler,
    private val createCommentsInteractor: CommentPoster,
    private val commentsType: CommentsType
) : BasePresenter<CreateCommentView>() {

    /**
     * Length is checked before emptiness, so 501 characters give the length error, "" gives
     * must_be_filled, and " " passes and is posted.
     */
    fun sendComment(id: Long, comment: String) {

        when {
            comment.length > 500 ->
                view.showErrorResource(R.string.comments_length_error)
            // Loading is set true on subscribe and false on terminate, so it clears on both
            // success and error. The subscription is registered through addDisposable.
            comment.isNotEmpty() -> addDisposable(
                createCommentsInteractor.postComment(id, commentsType, comment)
                    .doOnSubscribe { showProgress() }
                    .doOnTerminate { hideProgress() }
                    .subscribe({ notifyCommentCreated() }, { showError(it) })
            )
            else -> view.showErrorResource(R.string.must_be_filled)
        }
    }

    private fun showProgress() {
        view.setLoading(true)
    }

    private fun hideProgress() {
        view.setLoading(false)
    }

    private fun notifyCommentCreated() {
        AnalyticsManager.getInstance().track(AnalyticsEvent(EventNames.commentSentName(commentsType)))
        router.sendReset()
    }

    private fun showError(error: Throwable) {
        // ErrorHandler turns the throwable into a message that is handed to the view.
        errorHandler.handleError(error) { view.showErrorMessage(it) }
    }

    fun cancel() {
        router.sendReset()
    }
}

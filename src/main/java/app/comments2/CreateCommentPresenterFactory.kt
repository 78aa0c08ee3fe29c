/*
 * Dagger module that holds the router and CommentsType given at construction and combines them
 * with the graph's ErrorHandler and CommentPoster to build CreateCommentPresenter.
 */
package app.comments2

import app.access.ErrorHandler
import app.command.CommandSender
import app.comments.CommentsType
import app.comments3.CommentPoster
import dagger.Module
import dagger.Provides

@Module
class CreateCommentPresenterFactory(
        private val router: CommandSender,
        private val commentsType: CommentsType
) {
    @Provides
    fun createPresenter(errorHandler: ErrorHandler, createCommentsInteractor: CommentPoster) =
        CreateCommentPresenter(
            router,
            errorHandler,
            createCommentsInteractor,
            commentsType
        )
}

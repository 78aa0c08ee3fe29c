/*
 * Posts a comment to the remote endpoint that matches the comment type, wrapping the id and text
 * in that endpoint's request object. The returned Completable does the network work on the IO
 * scheduler and reports completion or error on the Android main thread.
 */
package app.comments3

import app.comments.CommentsType
import comments.CommentsService
import io.reactivex.Completable
import javax.inject.Inject
import aldalia.com.aldalia.data.model.entities.remote.comments.CommentsAssetRequest
import aldalia.com.aldalia.data.model.entities.remote.comments.CommentsClientRequest
import aldalia.com.aldalia.data.model.entities.remote.comments.CommentsContactRequest
import aldalia.com.aldalia.data.model.entities.remote.comments.CommentsLocationRequest
import aldalia.com.aldalia.data.model.entities.remote.comments.CommentsTaskRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CommentPoster @Inject constructor(
        private val commentsRepository: CommentsService) {

    fun postComment(id: Long, commentsType: CommentsType, comment: String): Completable {

        // The when is used as an expression with no else branch, so it must cover every
        // CommentsType value, and it picks both the service call and the request type.
        val action = when (commentsType) {

            CommentsType.TASK_COMMENT -> commentsRepository.postTaskComment(CommentsTaskRequest(id, comment))
            // COMPANY_COMMENT goes to the client endpoint and uses a client request.
            CommentsType.COMPANY_COMMENT -> commentsRepository.postClientComment(CommentsClientRequest(id, comment))
            CommentsType.LOCATION_COMMENT -> commentsRepository.postLocationComment(CommentsLocationRequest(id, comment))
            CommentsType.ASSET_COMMENT -> commentsRepository.postAssetComment(CommentsAssetRequest(id, comment))
            CommentsType.CONTACT_COMMENT -> commentsRepository.postContactComment(CommentsContactRequest(id, comment))
        }

        return action.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}

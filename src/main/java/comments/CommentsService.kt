/*
 * Declares the comment operations for five kinds of target: tasks, assets, locations, clients and
 * contacts. Each target has a paged read returning a Maybe of a PagingResult list and a post that
 * takes that target's own request type and returns a Completable. Tasks also have a watch-comments
 * read. CommentsRemoteDataSource implements it over the remote comments API.
 */
package comments

import io.reactivex.Completable
import io.reactivex.Maybe
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.comments.Comment
import aldalia.com.aldalia.data.model.entities.remote.comments.CommentsAssetRequest
import aldalia.com.aldalia.data.model.entities.remote.comments.CommentsClientRequest
import aldalia.com.aldalia.data.model.entities.remote.comments.CommentsContactRequest
import aldalia.com.aldalia.data.model.entities.remote.comments.CommentsLocationRequest
import aldalia.com.aldalia.data.model.entities.remote.comments.CommentsTaskRequest
import aldalia.com.aldalia.data.model.entities.remote.comments.WatchCommentsResponse

interface CommentsService {

    /**
     * size is the page length and page the page index; the Maybe may complete without a value.
     */
    fun getTaskComments(taskId: Long, size: Int, page: Int): Maybe<PagingResult<List<Comment>>>

    /**
     * In CommentsRemoteDataSource this is served by the API call that marks the task's
     * notifications as read.
     */
    fun getWatchComments(taskId: Long): Maybe<WatchCommentsResponse>

    /**
     * Each target has its own request type, so a comment cannot be posted to a task with another
     * target's request.
     */
    fun postTaskComment(commentsRequest: CommentsTaskRequest): Completable

    fun getAssetComments(id: Long, size: Int, page: Int): Maybe<PagingResult<List<Comment>>>

    fun postAssetComment(commentsRequest: CommentsAssetRequest): Completable

    fun getLocationComments(id: Long, size: Int, page: Int): Maybe<PagingResult<List<Comment>>>

    fun postLocationComment(commentsRequest: CommentsLocationRequest): Completable

    /**
     * Clients are keyed by id and paged like the other targets.
     */
    fun getClientComments(id: Long, size: Int, page: Int): Maybe<PagingResult<List<Comment>>>

    fun postClientComment(commentsRequest: CommentsClientRequest): Completable

    fun getContactComments(id: Long, size: Int, page: Int): Maybe<PagingResult<List<Comment>>>

    fun postContactComment(commentsRequest: CommentsContactRequest): Completable
}

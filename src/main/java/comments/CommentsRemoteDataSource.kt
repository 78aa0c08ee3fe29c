/*
 * Implements CommentsService by forwarding each call to a CommentsApi obtained for the domain name
 * stored in preferences. Every method requests the service from serviceGenerator with
 * prefs.domainName at call time rather than holding one instance. As a result, the domain current
 * at that moment is the one used. Reads return the API's Maybe of a paged comment list for one
 * task, asset, location, client or contact. Posts return its Completable, and neither applies a
 * scheduler, so callers decide where the work runs.
 */
package comments

import app.api.CommentsApi
import app.di.repository.ApiCallHandler
import app.prefs.AppPreferences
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

class CommentsRemoteDataSource(
        private val prefs: AppPreferences,
        private val gatewayRepositories: ApiCallHandler
) : CommentsService {

    /**
     * Asset comments are read page by page; id names the asset, size the page length and page the
     * page index.
     */
    override fun getAssetComments(
        id: Long,
        size: Int,
        page: Int
    ): Maybe<PagingResult<List<Comment>>> {
        // The service is requested per call with the current domain, so a domain change in
        // preferences is seen by the next call on this same object.
        val api = gatewayRepositories.serviceGenerator.createService(CommentsApi::class.java, prefs.domainName)
        return api.getAssetComments(id, size, page)
    }

    /**
     * The request object is sent as given; success or failure is reported only through the
     * returned Completable.
     */
    override fun postTaskComment(commentsRequest: CommentsTaskRequest): Completable {
        val api = gatewayRepositories.serviceGenerator.createService(CommentsApi::class.java, prefs.domainName)
        return api.createTaskComment(commentsRequest)
    }

    override fun postContactComment(commentsRequest: CommentsContactRequest): Completable {
        val api = gatewayRepositories.serviceGenerator.createService(CommentsApi::class.java, prefs.domainName)
        return api.createContactComment(commentsRequest)
    }


    /**
     * Client comments are paged the same way as the other targets, keyed by the client id.
     */
    override fun getClientComments(
        id: Long,
        size: Int,
        page: Int
    ): Maybe<PagingResult<List<Comment>>> {
        val api = gatewayRepositories.serviceGenerator.createService(CommentsApi::class.java, prefs.domainName)
        return api.getClientComments(id, size, page)
    }

    override fun getLocationComments(id: Long, size: Int, page: Int): Maybe<PagingResult<List<Comment>>> {
        val api = gatewayRepositories.serviceGenerator.createService(CommentsApi::class.java, prefs.domainName)
        return api.getLocationComments(id, size, page)
    }

    /**
     * Task comments are keyed by the task id and paged with size and page.
     */
    override fun getTaskComments(taskId: Long, size: Int, page: Int): Maybe<PagingResult<List<Comment>>> {
        val api = gatewayRepositories.serviceGenerator.createService(CommentsApi::class.java, prefs.domainName)
        return api.getTaskComments(taskId, size, page)
    }

    override fun postClientComment(commentsRequest: CommentsClientRequest): Completable {
        val api = gatewayRepositories.serviceGenerator.createService(CommentsApi::class.java, prefs.domainName)
        return api.createClientComment(commentsRequest)
    }

    override fun postAssetComment(commentsRequest: CommentsAssetRequest): Completable {
        val api = gatewayRepositories.serviceGenerator.createService(CommentsApi::class.java, prefs.domainName)
        return api.createAssetComment(commentsRequest)
    }

    override fun postLocationComment(commentsRequest: CommentsLocationRequest): Completable {
        val api = gatewayRepositories.serviceGenerator.createService(CommentsApi::class.java, prefs.domainName)
        return api.createLocationComment(commentsRequest)
    }

    /**
     * This read is served by the API's markTaskNotificationsRead for the task, and that call's
     * result is returned as the WatchCommentsResponse.
     */
    override fun getWatchComments(taskId: Long): Maybe<WatchCommentsResponse> {
        val api = gatewayRepositories.serviceGenerator.createService(CommentsApi::class.java, prefs.domainName)

        return api.markTaskNotificationsRead(taskId)
    }

    /**
     * Contact comments follow the same per-call service lookup and paging as the other reads.
     */
    override fun getContactComments(id: Long, size: Int, page: Int): Maybe<PagingResult<List<Comment>>> {
        val api = gatewayRepositories.serviceGenerator.createService(CommentsApi::class.java, prefs.domainName)
        return api.getContactComments(id, size, page)
    }
}

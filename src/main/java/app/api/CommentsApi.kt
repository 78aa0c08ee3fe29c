/*
 * Declares comment endpoints for five kinds of record: contacts, clients, assets, locations and
 * tasks. Each kind has a paged GET and a POST create on the same path. When listing, the record id
 * goes as a query filter; when creating, a kind-specific request body is sent. Creation returns a
 * Completable, so callers learn only success or failure and must list again to see the new
 * comment.
 */
package app.api

import io.reactivex.Completable
import io.reactivex.Maybe

import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Body
import retrofit2.http.GET

import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.comments.Comment
import aldalia.com.aldalia.data.model.entities.remote.comments.CommentsAssetRequest
import aldalia.com.aldalia.data.model.entities.remote.comments.CommentsClientRequest
import aldalia.com.aldalia.data.model.entities.remote.comments.CommentsContactRequest
import aldalia.com.aldalia.data.model.entities.remote.comments.CommentsLocationRequest
import aldalia.com.aldalia.data.model.entities.remote.comments.CommentsTaskRequest
import aldalia.com.aldalia.data.model.entities.remote.comments.WatchCommentsResponse

interface CommentsApi {

    /**
     * The taskId argument is sent as the contact filter, limit is the page size and page is the
     * page number. For example, (12, 20, 1) requests contact=12&limit=20&page=1.
     */
    @GET("api/v1/contact_comments/")
    fun getContactComments(
            @Query("contact") taskId: Long,
            @Query("limit") size: Int,
            @Query("page") page: Int): Maybe<PagingResult<List<Comment>>>

    @GET("api/v1/client_comments/")
    fun getClientComments(
            @Query("client") taskId: Long,
            @Query("limit") size: Int,
            @Query("page") page: Int): Maybe<PagingResult<List<Comment>>>

    @GET("api/v1/asset_comments/")
    fun getAssetComments(
            @Query("asset") taskId: Long,
            @Query("limit") size: Int,
            @Query("page") page: Int): Maybe<PagingResult<List<Comment>>>

    @GET("api/v1/location_comments/")
    fun getLocationComments(
            @Query("location") taskId: Long,
            @Query("limit") size: Int,
            @Query("page") page: Int): Maybe<PagingResult<List<Comment>>>

    @GET("api/v1/task_comment/")
    fun getTaskComments(
            @Query("task") taskId: Long,
            @Query("limit") size: Int,
            @Query("page") page: Int): Maybe<PagingResult<List<Comment>>>

    @POST("api/v1/contact_comments/")
    fun createContactComment(@Body commentsRequest: CommentsContactRequest): Completable

    @POST("api/v1/client_comments/")
    fun createClientComment(@Body commentsRequest: CommentsClientRequest): Completable

    @POST("api/v1/asset_comments/")
    fun createAssetComment(@Body commentsRequest: CommentsAssetRequest): Completable

    @POST("api/v1/location_comments/")
    fun createLocationComment(@Body commentsRequest: CommentsLocationRequest): Completable

    /**
     * The task path is the singular task_comment, unlike the plural paths used for the other
     * kinds.
     */
    @POST("api/v1/task_comment/")
    fun createTaskComment(@Body commentsRequest: CommentsTaskRequest): Completable

    /**
     * Takes the task id as a path segment rather than a query parameter, and returns a
     * WatchCommentsResponse instead of an empty result.
     */
    @POST("api/v1/task/{pk}/notifications/read/")
    fun markTaskNotificationsRead(
        @Path("pk") taskId: Long
    ): Maybe<WatchCommentsResponse>
}

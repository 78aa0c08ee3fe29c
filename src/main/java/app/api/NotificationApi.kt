/*
 * Declares the task comment notification endpoints: a paged list and the unread count.
 */
package app.api

import io.reactivex.Maybe
import io.reactivex.Single

import retrofit2.http.Query
import retrofit2.http.GET

import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.notification.Notification
import aldalia.com.aldalia.data.model.entities.remote.notification.UnreadCount

interface NotificationApi {
    @GET("api/v1/task_comment_notification/")
    fun getTaskCommentNotifications(
        @Query("limit") size: Int,
        @Query("page") page: Int
    ): Maybe<PagingResult<List<Notification>>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than under any
     * path prefix in the base URL.
     */
    @GET("/api/v1/task_comment_notification/unread/")
    fun getUnreadCount(): Single<UnreadCount>
}

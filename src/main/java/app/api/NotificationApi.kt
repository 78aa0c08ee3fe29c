package app.api

import m8.j_2
import m8.u_2

import xd.t_2
import xd.f_2

import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.notification.Notification
import aldalia.com.aldalia.data.model.entities.remote.notification.UnreadCount

/**
 * Task comment notifications, read as paged lists.
 */
interface NotificationApi {
    @f_2("api/v1/task_comment_notification/")
    fun getTaskCommentNotifications(
        @t_2("limit") size: Int,
        @t_2("page") page: Int
    ): j_2<PagingResult<List<Notification>>>

    /**
     * The leading slash makes this path resolve from the host root rather than below the base
     * path.
     */
    @f_2("/api/v1/task_comment_notification/unread/")
    fun getUnreadCount(): u_2<UnreadCount>
}

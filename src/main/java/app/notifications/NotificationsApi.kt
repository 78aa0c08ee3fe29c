package app.notifications

import m8.j_2
import m8.u_2
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.notification.Notification
import aldalia.com.aldalia.data.model.entities.remote.notification.UnreadCount

/**
 * Paged notification list and unread counter, both served through the gateway for the configured
 * domain.
 */
interface NotificationsApi {
    fun fetchNotifications(size: Int, page: Int): j_2<PagingResult<List<Notification>>>
    fun fetchUnreadCount(): u_2<UnreadCount>
}

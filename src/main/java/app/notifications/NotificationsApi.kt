/*
 * Contract for fetching notifications by page, as a Maybe, and for fetching the unread count, as a
 * Single.
 */
package app.notifications

import io.reactivex.Maybe
import io.reactivex.Single
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.notification.Notification
import aldalia.com.aldalia.data.model.entities.remote.notification.UnreadCount

interface NotificationsApi {
    /**
     * Maybe lets a fetch complete with no page at all.
     */
    fun fetchNotifications(size: Int, page: Int): Maybe<PagingResult<List<Notification>>>
    fun fetchUnreadCount(): Single<UnreadCount>
}

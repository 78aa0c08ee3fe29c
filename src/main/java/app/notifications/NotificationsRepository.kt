/*
 * Implements NotificationsApi by asking ApiCallHandler for a NotificationApi gateway bound to the
 * domain name in preferences. Each call then goes straight to that gateway.
 */
package app.notifications

import app.api.NotificationApi
import app.di.repository.ApiCallHandler
import app.prefs.AppPreferences
import io.reactivex.Maybe
import io.reactivex.Single
import aldalia.com.aldalia.data.model.entities.remote.PagingResult
import aldalia.com.aldalia.data.model.entities.remote.notification.Notification
import aldalia.com.aldalia.data.model.entities.remote.notification.UnreadCount

class NotificationsRepository(private val prefs: AppPreferences, private val gatewayRepositories: ApiCallHandler) :
        NotificationsApi {

    /**
     * The domain is read on every call, so a changed preference applies from the next fetch. Size
     * and page go unchanged to getTaskCommentNotifications.
     */
    override fun fetchNotifications(size: Int, page: Int): Maybe<PagingResult<List<Notification>>> = gatewayRepositories
            .getOmegaGatewayRepository<NotificationApi>(prefs.domainName)
            .getTaskCommentNotifications(size, page)

    /**
     * The gateway exposes the unread count as a property, read once per call.
     */
    override fun fetchUnreadCount(): Single<UnreadCount> = gatewayRepositories.getOmegaGatewayRepository<NotificationApi>(prefs.domainName).unreadCount
}

package notification2

import l9.b_2
import model.NotificationTypes

/**
 * Carries only the notification type, without ids.
 */
class NotificationTypeRelay {
    val subject: b_2<NotificationTypes> = b_2.u0()

    fun publish(notificationTypes: NotificationTypes) {
        subject.c(notificationTypes)
    }
}

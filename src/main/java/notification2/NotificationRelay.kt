package notification2

import l9.a_2
import model.NotificationTypes

/**
 * Each publish pushes a notification type with its optional id array to the subject's subscribers.
 */
class NotificationRelay {
    val subject: a_2<Pair<NotificationTypes, LongArray?>> = a_2.u0()

    fun publish(notificationTypes: NotificationTypes, params: LongArray?) {
        subject.c(Pair(notificationTypes, params))
    }

    /**
     * Publishing NONE with null ids is how a previous notification is cleared.
     */
    fun reset() {
        subject.c(Pair(NotificationTypes.NONE, null))
    }
}

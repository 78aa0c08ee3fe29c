/*
 * Relays notification types with optional long parameters through a BehaviorSubject, so new
 * subscribers first receive the latest pair.
 */
package notification2

import io.reactivex.subjects.BehaviorSubject
import app.model.NotificationType as NotificationTypes

class NotificationRelay {
    val subject: BehaviorSubject<Pair<NotificationTypes, LongArray?>> = BehaviorSubject.create()

    fun publish(notificationTypes: NotificationTypes, params: LongArray?) {
        subject.onNext(Pair(notificationTypes, params))
    }

    fun reset() {
        // Reset is published as NONE with null parameters, which late subscribers also replay.
        subject.onNext(Pair(NotificationTypes.NONE, null))
    }
}

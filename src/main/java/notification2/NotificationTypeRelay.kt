/*
 * Publishes notification types through a PublishSubject, so only subscribers present at emission
 * receive them.
 */
package notification2

import io.reactivex.subjects.PublishSubject
import app.model.NotificationType as NotificationTypes

class NotificationTypeRelay {
    val subject: PublishSubject<NotificationTypes> = PublishSubject.create()

    fun publish(notificationTypes: NotificationTypes) {
        subject.onNext(notificationTypes)
    }
}

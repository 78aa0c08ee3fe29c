package notification2

/** The notifications presenter takes the relay under this name. */
typealias NotificationTaskNotifier = NotificationRelay

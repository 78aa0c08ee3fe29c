package notification2

/**
 * The presenters read the relay's subject as getSubject().
 */
fun NotificationRelay.getSubject() = subject

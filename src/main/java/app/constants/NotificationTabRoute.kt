package app.constants

import navigation.Screen
import notifications.NotificationsFragment

/**
 * Route to the notifications tab of the main flow; the fragment takes no arguments.
 */
class NotificationTabRoute(
    private val tabName: String,
) : Screen() {

    override fun createFragment(): NotificationsFragment = NotificationsFragment()
}

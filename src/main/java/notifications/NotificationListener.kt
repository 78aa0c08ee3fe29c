/*
 * Declares one inject method that fills the injectable fields of a NotificationsFragment.
 */
package notifications

interface NotificationListener {
    fun inject(fragment: NotificationsFragment)
}

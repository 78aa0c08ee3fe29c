package app.notifications

import dagger.Subcomponent
import notifications.NotificationListener
import notifications.NotificationPresenterFactory

/**
 * The notifications feature's part of the graph: AppComponent creates it for App, which keeps it
 * until the screen releases it. It injects NotificationsFragment (NotificationListener).
 */
@Subcomponent(modules = [NotificationPresenterFactory::class])
interface NotificationsComponent : NotificationListener

/**
 * The bindings the notifications feature adds to the graph: NotificationPresenterFactory, which
 * holds the router.
 */
typealias NotificationsModule = NotificationPresenterFactory

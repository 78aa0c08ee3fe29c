package notifications

/*
 * Moxy finds a presenter's view state and a screen's presenter binder by these names (the names
 * its annotation processor gives them); the classes above them hold the code.
 */

class `NotificationsPresenter$$ViewStateProvider` : NotificationsModule()

class `NotificationsFragment$$PresentersBinder` : NotificationPresenterProvider()

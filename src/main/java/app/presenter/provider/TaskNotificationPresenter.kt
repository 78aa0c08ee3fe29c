/*
 * Presenter with no view logic of its own: it forwards a notification type and optional ids to a
 * relay, and picks the start route from the login state.
 */
package app.presenter.provider

import app.command.CommandSender
import app.constants.HomeRoute
import app.constants.PlainRoute
import app.core.LoginStateChecker
import app.model.NotificationType
import app.prefs.AppPreferences
import notification2.NotificationRelay
import moxy.MvpPresenter
import moxy.MvpView

class TaskNotificationPresenter(private val router: CommandSender,
                                private val prefs: AppPreferences,
                                private val interactor: LoginStateChecker,
                                private val notificationTaskNotifier: NotificationRelay) : MvpPresenter<MvpView>() {

    fun sendNotification(type: NotificationType, ids: LongArray?) {
        notificationTaskNotifier.publish(type, ids)
    }

    fun navigateToNextScreen() {
        // A logged-out user is sent to PlainRoute and a logged-in one to HomeRoute, both through
        // sendSetter.
        if (interactor.isLoggedIn.not()) {
            router.sendSetter(PlainRoute)
        } else {
            router.sendSetter(HomeRoute)
        }
    }
}

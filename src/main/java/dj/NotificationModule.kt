package dj

import app.command.CommandSender
import app.core.LoginStateChecker
import notification2.NotificationRelay
import app.prefs.AppPreferences
import app.presenter.provider.TaskNotificationPresenter

/**
 * Provides the login-state check and notification presenter.
 */
class NotificationModule {

    /**
     * Login state is read from the given preferences.
     */
    fun provideInteractor(prefs: AppPreferences): LoginStateChecker
            = LoginStateChecker(prefs)

    fun provideNotificationPresenter(
            router: CommandSender,
            prefs: AppPreferences,
            interactor: LoginStateChecker,
            notificationTaskNotifyer: NotificationRelay
    ): TaskNotificationPresenter
            = TaskNotificationPresenter(router, prefs, interactor, notificationTaskNotifyer)
}

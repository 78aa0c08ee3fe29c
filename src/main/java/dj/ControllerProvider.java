/*
 * Static factory that forwards four dependencies to NotificationModule to build the
 * TaskNotificationPresenter, throwing NullPointerException through Dagger's Preconditions if the
 * module returns null.
 */
package dj;

import app.command.CommandSender;
import app.core.LoginStateChecker;
import notification2.NotificationRelay;
import app.prefs.AppPreferences;
import app.presenter.provider.TaskNotificationPresenter;
import dagger.internal.Preconditions;

public final class ControllerProvider {
    public static TaskNotificationPresenter provide(NotificationModule notificationModule, CommandSender commandSender, AppPreferences prefs, LoginStateChecker loginStateChecker, NotificationRelay notificationRelay) {
        // Returns whatever instance the module builds; nothing is cached here.
        return Preconditions.checkNotNullFromProvides(notificationModule.provideNotificationPresenter(commandSender, prefs, loginStateChecker, notificationRelay));
    }
}

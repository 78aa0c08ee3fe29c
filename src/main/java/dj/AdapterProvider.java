/*
 * Obtains a LoginStateChecker from NotificationModule and throws NullPointerException if the
 * module returns null.
 */
package dj;

import app.core.LoginStateChecker;
import app.prefs.AppPreferences;
import dagger.internal.Preconditions;

public final class AdapterProvider {
    public static LoginStateChecker provide(NotificationModule notificationModule, AppPreferences appPreferences) {
        return Preconditions.checkNotNullFromProvides(notificationModule.provideInteractor(appPreferences));
    }
}

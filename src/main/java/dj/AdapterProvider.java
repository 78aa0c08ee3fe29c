package dj;

import app.core.LoginStateChecker;
import app.prefs.AppPreferences;

public final class AdapterProvider implements m9.a_2 {
    public static LoginStateChecker provide(NotificationModule notificationModule, AppPreferences appPreferences) {
        // The module builds the checker from the given preferences.
        return k8.b_2.c(notificationModule.provideInteractor(appPreferences));
    }
}

/*
 * Injects a Lazy EventInfoManager into LoginPresenter's eventManager field, so the manager is not
 * obtained until get is called on it.
 */
package login;

import app.eventinfo.EventInfoManager;
import dagger.Lazy;

public final class AuthPresenterBinder {
    public static void bindPresenter(LoginPresenter loginPresenter, Lazy<EventInfoManager> eventInfoManagerProviderProvider) {
        loginPresenter.eventManager = eventInfoManagerProviderProvider;
    }
}

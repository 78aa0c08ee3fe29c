package login;

import app.eventinfo.EventInfoManager;

public final class AuthPresenterBinder {
    /**
     * Stores the provider itself, not an EventInfoManager, in eventManager.
     */
    public static void bindPresenter(LoginPresenter loginPresenter, j8.a_2<EventInfoManager> eventInfoManagerProviderProvider) {
        loginPresenter.eventManager = eventInfoManagerProviderProvider;
    }
}

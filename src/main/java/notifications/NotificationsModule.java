/*
 * Gives Moxy the notifications view state: each getViewState call returns a new
 * NotificationsViewProxy.
 */
package notifications;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class NotificationsModule extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NotificationsViewProxy();
    }
}

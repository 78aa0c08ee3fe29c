/*
 * Gives Moxy a new AuthViewState for the login screen on every getViewState call.
 */
package login;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class AuthViewFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AuthViewState();
    }
}

/*
 * Gives Moxy a view state: each getViewState call returns a new, empty ViewCommandDispatcher.
 */
package app.navigation.screens;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class ScreenModule extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ViewCommandDispatcher();
    }
}

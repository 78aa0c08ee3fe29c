/*
 * Gives Moxy a fresh PlayerPresenter view state each time getViewState() is called.
 */
package app.ui.player;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class PlayerPresenterFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PlayerPresenter();
    }
}

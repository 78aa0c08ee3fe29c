/*
 * Gives Moxy a new MainViewState on every getViewState call, each with its own command queue.
 */
package app.ui.mvp;

import moxy.MvpView;

import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class MainViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MainViewState();
    }
}

/*
 * Hands Moxy a new DefaultViewState on each request instead of a view-specific command queue.
 */
package app.presenter.provider;

import moxy.MvpView;
import moxy.DefaultViewState;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DefaultViewState();
    }
}

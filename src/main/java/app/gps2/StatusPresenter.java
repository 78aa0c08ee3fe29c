/*
 * Hands Moxy a new StatusView on every getViewState call, so no two callers share a command queue.
 */
package app.gps2;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class StatusPresenter extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new StatusView();
    }
}

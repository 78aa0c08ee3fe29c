/*
 * Hands Moxy a fresh BacklogDispatcher as the backlog list view state on each getViewState call.
 */
package app.backlog4;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class BacklogModule extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BacklogDispatcher();
    }

}

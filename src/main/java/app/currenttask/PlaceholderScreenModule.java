/*
 * Hands Moxy a new PlaceholderDispatcher as the current-task view state each time getViewState
 * runs.
 */
package app.currenttask;

import moxy.ViewStateProvider;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class PlaceholderScreenModule extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PlaceholderDispatcher();
    }

}

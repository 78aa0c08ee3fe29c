/*
 * Gives Moxy a new PossiblePerformersViewProxy as the view state each time getViewState is called.
 */
package app.performers;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class PossiblePerformersViewFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PossiblePerformersViewProxy();
    }
}

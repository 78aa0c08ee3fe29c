/*
 * Hands Moxy a new EpicView each time it asks for the epic screen's view state.
 */
package app.velrora;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class EpicViewFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new EpicView();
    }
}

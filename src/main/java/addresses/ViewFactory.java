/*
 * Hands Moxy a new ProgressView each time it asks for the address screen's view state.
 */
package addresses;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ViewFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProgressView();
    }
}

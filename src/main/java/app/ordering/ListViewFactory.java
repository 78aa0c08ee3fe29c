/*
 * Hands Moxy a new ListView each time it asks for the catalog screen's view state.
 */
package app.ordering;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ListViewFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ListView();
    }
}

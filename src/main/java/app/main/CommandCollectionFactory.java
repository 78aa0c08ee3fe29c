/*
 * Creates a new ViewCommandCollection for each view state request, so no instance is shared
 * between calls.
 */
package app.main;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CommandCollectionFactory extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ViewCommandCollection();
    }
}

/*
 * Gives Moxy a new LocationViewProxy on every call, as the view state for LocationSearchView.
 */
package app.crm;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class LocationViewProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new LocationViewProxy();
    }

}

/*
 * Supplies Moxy with a new MapPresenterDispatcher as the view state each time getViewState is
 * called.
 */
package app.map;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MapPresenterFactory extends ViewStateProvider {

    @Override public MvpViewState<? extends MvpView> getViewState() {
        return new MapPresenterDispatcher();
    }
}

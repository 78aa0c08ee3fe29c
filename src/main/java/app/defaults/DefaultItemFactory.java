/*
 * Hands out a new DefaultItem as the view state on each getViewState call, casting through the raw
 * type.
 */
package app.defaults;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DefaultItemFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return (MvpViewState<? extends MvpView>) (MvpViewState) new DefaultItem();
    }
}

/*
 * Hands Moxy a new ViewDispatcher as the view state for ImageView2 whenever getViewState is
 * called.
 */
package app.ui;

import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;
import moxy.MvpView;

public class ViewModule extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ViewDispatcher();
    }

}

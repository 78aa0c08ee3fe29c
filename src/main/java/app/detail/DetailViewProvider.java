/*
 * Gives Moxy a new DetailViewDispatcher each time a view state is requested, so each call gets its
 * own command queue.
 */
package app.detail;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class DetailViewProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        DetailViewDispatcher presenter = new DetailViewDispatcher();
        return presenter;
    }

}

/*
 * Supplies Moxy with a new BacklogViewDispatcher as the view state for backlog list views.
 */
package app.backlog5;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class BacklogModule extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BacklogViewDispatcher();
    }

}

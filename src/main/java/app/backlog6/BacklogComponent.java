/*
 * Supplies Moxy with a fresh BacklogViewProxy, holding an empty command queue, as the view state
 * for SearchView2.
 */
package app.backlog6;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class BacklogComponent extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BacklogViewProxy();
    }
}

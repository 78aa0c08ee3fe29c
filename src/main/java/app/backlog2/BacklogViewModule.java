/*
 * Each getViewState call returns a new BacklogViewPresenter, the command-recording view state for
 * BacklogDetailView.
 */
package app.backlog2;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class BacklogViewModule extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BacklogViewPresenter();
    }
}

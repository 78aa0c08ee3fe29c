/*
 * Gives Moxy a new ListPresenter view state, which records TaskStatusView calls, on each
 * getViewState call.
 */
package task.status;

import moxy.viewstate.MvpViewState;
import moxy.MvpView;
import moxy.ViewStateProvider;

public class ListModule extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ListPresenter();
    }
}

/*
 * Gives Moxy a new TaskViewState, with its own empty command queue, on each request.
 */
package taskassign.presenter;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class TaskViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TaskViewState();
    }
}

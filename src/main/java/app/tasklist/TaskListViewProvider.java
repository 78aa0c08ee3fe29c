/*
 * Gives Moxy a new TaskListViewProxy on every call, as the view state for BacklogView.
 */
package app.tasklist;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TaskListViewProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TaskListViewProxy();
    }

}

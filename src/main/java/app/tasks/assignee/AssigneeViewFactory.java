/*
 * Returns a new assignee view proxy on every call, so callers never share a command history.
 */
package app.tasks.assignee;

import moxy.ViewStateProvider;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class AssigneeViewFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AssigneeViewProxy();
    }
}

/*
 * Gives Moxy the assignee view state: each getViewState call returns a new
 * TaskListAssigneeViewProxy.
 */
package assignee;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class TaskListAssigneeModule extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TaskListAssigneeViewProxy();
    }
}

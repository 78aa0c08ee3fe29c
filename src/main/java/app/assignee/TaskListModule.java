/*
 * Hands the view-state framework a new TaskListView on each request.
 */
package app.assignee;

import moxy.ViewStateProvider;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class TaskListModule extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new TaskListView();

  }
}

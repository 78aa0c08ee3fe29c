/*
 * Gives Moxy a new TaskScreenPresenter view state on each getViewState call.
 */
package app.task4;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class TaskScreenFactory extends ViewStateProvider {
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new TaskScreenPresenter();
  }
}

/*
 * Gives Moxy a new AssigneePresenter view state each time getViewState is called.
 */
package app.assignees;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class AssigneePresenterProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new AssigneePresenter();
	}
}

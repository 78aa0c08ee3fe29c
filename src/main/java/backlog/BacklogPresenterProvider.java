/*
 * Gives Moxy a new BacklogPresenter view state each time getViewState is called.
 */
package backlog;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class BacklogPresenterProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new BacklogPresenter();
	}
}

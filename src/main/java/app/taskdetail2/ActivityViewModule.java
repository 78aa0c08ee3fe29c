/*
 * Returns a new ActivityViewProxy as the view state on each getViewState call.
 */
package app.taskdetail2;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ActivityViewModule extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new ActivityViewProxy();
	}

}

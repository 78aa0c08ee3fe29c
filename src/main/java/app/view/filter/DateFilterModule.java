/*
 * Returns a new DateFilterViewProxy as the view state on each getViewState call.
 */
package app.view.filter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DateFilterModule extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new DateFilterViewProxy();
	}

}

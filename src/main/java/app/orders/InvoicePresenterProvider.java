/*
 * Gives Moxy a new InvoicePresenter view state for OrderView each time getViewState is called.
 */
package app.orders;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class InvoicePresenterProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new InvoicePresenter();
	}
}

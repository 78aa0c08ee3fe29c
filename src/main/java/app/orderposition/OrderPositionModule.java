/*
 * Supplies the order details view state: each getViewState call returns a new, empty
 * OrderPositionViewRouter.
 */
package app.orderposition;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class OrderPositionModule
    extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new OrderPositionViewRouter();
    }
}

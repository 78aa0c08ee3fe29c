/*
 * Gives Moxy a new DateFilterViewProxy with an empty command queue whenever the invoice filter
 * view state is requested.
 */
package app.datefilter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DateFilterComponent extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DateFilterViewProxy();
    }
}

/*
 * Supplies Moxy with the view state for CrmPresenter's views: each getViewState call returns a new
 * MainViewDispatcher, so no instance is shared between calls.
 */
package app.crm2;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MainScreenComponent extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MainViewDispatcher();
    }
}

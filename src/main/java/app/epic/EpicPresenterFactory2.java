/*
 * Supplies Moxy with a new EpicViewDispatcher as the view state each time getViewState is called.
 */
package app.epic;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class EpicPresenterFactory2 extends ViewStateProvider {

    @Override public MvpViewState<? extends MvpView> getViewState() {
        return new EpicViewDispatcher();
    }
}

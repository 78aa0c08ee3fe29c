/*
 * Supplies Moxy with the backlog view state, building a new DialogViewDispatcher on each call.
 */
package app.dialogs;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class DialogModule extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new DialogViewDispatcher();
    }
}

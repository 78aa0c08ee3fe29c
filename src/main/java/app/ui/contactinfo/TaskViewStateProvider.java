/*
 * Supplies Moxy with a new TaskViewState on each getViewState call, as the contact screen's view
 * state.
 */
package app.ui.contactinfo;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TaskViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TaskViewState();
    }
}

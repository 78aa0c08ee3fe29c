/*
 * Gives Moxy a new CreateTaskListViewBroadcaster as the view state each time getViewState is
 * called.
 */
package createtask;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class FormPresenterProvider extends ViewStateProvider {


    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CreateTaskListViewBroadcaster();
    }
}

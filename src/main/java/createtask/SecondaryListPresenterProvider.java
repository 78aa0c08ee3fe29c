/*
 * Gives Moxy a new TaskListFormViewGroup instance as the view state on every getViewState call.
 */
package createtask;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class SecondaryListPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TaskListFormViewGroup();
    }
}

package app.backlog3;

import moxy.ViewStateProvider;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;

/**
 * Returns a new TaskViewDispatcher on every call, never a shared one.
 */
public class TaskModule extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TaskViewDispatcher();
    }
}

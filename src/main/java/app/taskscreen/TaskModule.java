/*
 * Supplies Moxy with a new TaskViewMulticaster as the view state each time one is requested.
 */
package app.taskscreen;

import moxy.ViewStateProvider;
import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class TaskModule extends ViewStateProvider    {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TaskViewMulticaster();
    }

}

/*
 * Gives Moxy a fresh CompositeTaskEpicListView for each getViewState call, so the returned
 * instances share no recorded commands.
 */
package epics;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class TaskEpicListModule extends ViewStateProvider {

    public TaskEpicListModule() {
        super();
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CompositeTaskEpicListView();
    }
}

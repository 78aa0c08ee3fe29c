/*
 * Supplies a new WatchView as the Moxy view state that queues and replays ItemListView calls.
 */
package presentation.itemlist;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class WatchModule extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new WatchView();
    }
}

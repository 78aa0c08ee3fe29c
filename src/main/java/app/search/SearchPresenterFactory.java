/*
 * Supplies Moxy with a new SearchViewDispatcher as the view state on every getViewState call.
 */
package app.search;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SearchPresenterFactory extends ViewStateProvider {

    @Override public MvpViewState<? extends MvpView> getViewState() {
        return new SearchViewDispatcher();
    }
}

/*
 * Supplies Moxy with the SearchView2 view state: each getViewState call returns a new
 * SearchViewDispatcher, so instances are never shared between calls.
 */
package app.searchscreen;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SearchScreenComponent extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SearchViewDispatcher();
    }
}

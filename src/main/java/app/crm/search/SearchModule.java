/*
 * Gives Moxy a new SearchPresenter view state, which records SearchContractView calls, on every
 * getViewState call.
 */
package app.crm.search;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SearchModule extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SearchPresenter();
    }
}

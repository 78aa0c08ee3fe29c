/*
 * Gives Moxy a new AssetListPresenter instance as the view state on every getViewState call.
 */
package createtask;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class AssetListPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AssetListPresenter();
    }
}

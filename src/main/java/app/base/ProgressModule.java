/*
 * Supplies Moxy with a new ProgressPresenter view state every time getViewState is called.
 */
package app.base;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ProgressModule extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProgressPresenter();
    }
}

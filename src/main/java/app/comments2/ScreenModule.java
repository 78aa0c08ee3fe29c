/*
 * Hands Moxy a new CompositeScreenView on every getViewState call, so the instances it returns
 * share no recorded commands.
 */
package app.comments2;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ScreenModule extends ViewStateProvider {

    public ScreenModule() {
        super();
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CompositeScreenView();
    }
}

/*
 * Supplies a new InstallViewDispatcher as the view state on every getViewState call.
 */
package app.asset;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class InstallScreenProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new InstallViewDispatcher();
    }
}

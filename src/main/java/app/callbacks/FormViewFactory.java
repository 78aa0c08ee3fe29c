/*
 * Gives Moxy a new FormViewDispatcher as the view state each time getViewState is called.
 */
package app.callbacks;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FormViewFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FormViewDispatcher();
    }
}

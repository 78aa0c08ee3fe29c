/*
 * Supplies Moxy with the InvoicesView view state: each getViewState call returns a new
 * ProgressViewDispatcher, so instances are never shared between calls.
 */
package app.progressscreen;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ProgressScreenComponent extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProgressViewDispatcher();
    }
}

/*
 * Supplies a new FormView as the Moxy view state that queues and replays EditContactView calls.
 */
package app.contact.edit;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FormModule extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FormView();
    }
}

/*
 * Gives Moxy a new MessageViewDispatcher as the view state each time getViewState is called.
 */
package app.settings;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class MessageViewFactory extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new MessageViewDispatcher();
    }
}

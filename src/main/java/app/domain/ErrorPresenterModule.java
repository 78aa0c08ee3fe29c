/*
 * Supplies Moxy with a new ErrorViewDispatcher as the view state for domain-name views.
 */
package app.domain;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class ErrorPresenterModule extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ErrorViewDispatcher();
    }
}

/*
 * Hands Moxy a new TelneVelPresenter, which serves as the CrmView command queue, on each request.
 */
package app.crm3;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CrmPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TelneVelPresenter();
    }
}

/*
 * Hands Moxy a new SelectionPresenter, the BarcodeListView command queue, on each request.
 */
package app.presenter.selection;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class SelectionPresenterProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SelectionPresenter();
    }
}

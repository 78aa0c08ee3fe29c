/*
 * Supplies a new BarcodeViewDispatcher as the view state on every getViewState call.
 */
package app.barcode;

import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;
import moxy.MvpView;

public class BarcodeScreenProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BarcodeViewDispatcher();
    }
}

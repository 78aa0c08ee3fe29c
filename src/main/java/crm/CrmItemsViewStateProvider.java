package crm;

import mvp.ViewModelContract;
import mvp.ViewStateProviderBase;

import viewstate.ViewMvpPresenter;

/**
 * Supplies the view state that records CRM view commands for replay.
 */
public class CrmItemsViewStateProvider extends ViewStateProviderBase {

    @Override
    public ViewMvpPresenter<? extends ViewModelContract> createViewState() {
        // Each call returns a new, empty view state.
        return new CrmItemsViewState();
    }
}

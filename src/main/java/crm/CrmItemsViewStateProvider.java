/*
 * Supplies Moxy with a new CrmItemsViewState each time getViewState is called.
 */
package crm;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class CrmItemsViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CrmItemsViewState();
    }
}

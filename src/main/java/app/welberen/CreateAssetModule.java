/*
 * Supplies the asset list view state: each getViewState call returns a new, empty
 * AssetListViewRouter.
 */
package app.welberen;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class CreateAssetModule 
    extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AssetListViewRouter();
    }
}

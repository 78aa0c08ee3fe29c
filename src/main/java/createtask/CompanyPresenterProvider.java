/*
 * Supplies Moxy with the company-selection view state by creating a new CompanyPresenter on each
 * getViewState call.
 */
package createtask;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class CompanyPresenterProvider extends ViewStateProvider {


    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new CompanyPresenter();
    }
}

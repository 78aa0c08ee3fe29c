/*
 * Supplies Moxy with the view state for this screen, creating a new TaskScreenPresenter, used here
 * as an MvpViewState, on every getViewState call.
 */
package app.payment.screen;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

import app.task4.TaskScreenPresenter;

public class PaymentScreenFactory extends ViewStateProvider {
    public   PaymentScreenFactory()
    {
    }

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return  new TaskScreenPresenter();
    }
}

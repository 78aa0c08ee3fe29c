/*
 * Supplies Moxy with the contact-selection view state by creating a new ContactPresenter on each
 * getViewState call.
 */
package createtask;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class ContactPresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ContactPresenter();
    }
}

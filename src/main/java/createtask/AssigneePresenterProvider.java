/*
 * Supplies Moxy with the assignee-list view state by creating a new AssigneePresenter on each
 * getViewState call.
 */
package createtask;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class AssigneePresenterProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new AssigneePresenter();
    }
}

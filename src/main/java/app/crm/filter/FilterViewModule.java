/*
 * Supplies Moxy with a new FilterViewDispatcher each time getViewState is called.
 */
package app.crm.filter;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class FilterViewModule extends ViewStateProvider {
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new FilterViewDispatcher();
  }
}

package app.crm.list2;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

/** Creates the view state for the CRM search screen. */
public class TelneVelViewProvider extends ViewStateProvider {
  /**
   * A new proxy is returned on every call, so no view state is shared between calls.
   */
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new TelneVelViewProxy();
  }
}

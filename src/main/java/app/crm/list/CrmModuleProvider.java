/*
 * Supplies the Moxy view state for the CRM list screen: each getViewState call returns a new
 * TelneVelViewGroup.
 */
package app.crm.list;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class CrmModuleProvider extends ViewStateProvider {

  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new TelneVelViewGroup();
  }
}

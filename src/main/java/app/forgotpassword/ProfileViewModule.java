/*
 * Supplies Moxy with a new ProfileViewDispatcher each time getViewState is called.
 */
package app.forgotpassword;

import moxy.MvpView;
import moxy.ViewStateProvider;

import moxy.viewstate.MvpViewState;

public class ProfileViewModule extends ViewStateProvider {
  @Override public MvpViewState<? extends MvpView> getViewState() {
    return new ProfileViewDispatcher();
  }
}

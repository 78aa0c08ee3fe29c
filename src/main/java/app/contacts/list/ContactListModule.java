/*
 * Supplies Moxy with the contact list view state by creating a new ContactListDispatcher on each
 * getViewState call.
 */
package app.contacts.list;

import moxy.MvpView;
import moxy.ViewStateProvider;
import moxy.viewstate.MvpViewState;

public class ContactListModule extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new ContactListDispatcher();
  }
}

package app.contacts.list;

import mvp.PresenterFactory;
import mvp.ViewModelContract;
import viewstate.ViewMvpPresenter;

/**
 * Presenter factory for the contact list, returning the view-state dispatcher.
 */
public class ContactListModule extends PresenterFactory {
  @Override
  public ViewMvpPresenter<? extends ViewModelContract> createPresenter() {
    return new ContactListDispatcher();
  }
}

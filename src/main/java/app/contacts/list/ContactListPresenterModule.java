/*
 * Tells Moxy how to fill ContactFragment's presenter field. The single PresenterProvider gets the
 * presenter from the fragment's getPresenterRef, and bind stores it back on the fragment as a
 * ContactPresenter.
 */
package app.contacts.list;

import java.util.ArrayList;
import java.util.List;

import moxy.MvpPresenter;
import moxy.PresenterBinder;
import moxy.presenter.PresenterField;

/**
 * The single-type import of moxy.PresenterBinder takes precedence over this package's own
 * PresenterBinder, so this class extends Moxy's binder.
 */
public class ContactListPresenterModule extends PresenterBinder<ContactFragment> {
  @Override
  public List<PresenterField<? super ContactFragment>> getPresenterFields() {
    // Capacity 1 matches the single field registered.
    final List<PresenterField<? super ContactFragment>> pList = new ArrayList<>(1);
    pList.add(new PresenterProvider());
    return pList;
  }

  public class PresenterProvider extends PresenterField<ContactFragment> {
    public PresenterProvider() {
      super("presenter", null, ContactPresenter.class);
    }

    @Override
    public void bind(ContactFragment pFragment, MvpPresenter pPresenter) {
      // The cast throws ClassCastException if Moxy hands over a presenter that is not a
      // ContactPresenter.
      pFragment.presenter = (ContactPresenter) pPresenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(ContactFragment pFragment) {
      return pFragment.getPresenterRef();
    }
  }
}

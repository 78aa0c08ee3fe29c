/*
 * Assigns a given ContactPresenter straight to a fragment's presenter field, without any Moxy
 * lookup.
 */
package app.contacts.list;

public final class PresenterBinder {
  public static void bindPresenter(ContactFragment pFragment, ContactPresenter pPresenter) {
    pFragment.presenter = pPresenter;
  }
}

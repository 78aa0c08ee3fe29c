/*
 * Injects the presenter by writing it straight into the fragment's presenter field.
 */
package app.contact.edit;

public final class PresenterAssigner {
  public static void assign(EditContactFragment target, EditContactPresenter presenter) {
    target.presenter = presenter;
  }
}

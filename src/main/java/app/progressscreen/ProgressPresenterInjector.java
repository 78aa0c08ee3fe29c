/*
 * Assigns an already built InvoicesPresenter directly to the fragment's presenter field,
 * overwriting any earlier value.
 */
package app.progressscreen;

@SuppressWarnings("unchecked")
public final class ProgressPresenterInjector {
  public static void injectPresenter(
      InvoicesFragment fragment, InvoicesPresenter newPresenter) {
    fragment.presenter = newPresenter;
  }
}

/*
 * Assigns an already built CrmPresenter directly to the fragment's presenter field, replacing any
 * earlier value.
 */
package app.crm2;

@SuppressWarnings("unchecked")
public final class MainPresenterInjector {
  public static void injectPresenter(
      CrmFragment fragment, CrmPresenter newPresenter) {
    fragment.presenter = newPresenter;
  }
}

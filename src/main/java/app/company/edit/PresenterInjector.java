/*
 * Assigns the given presenter directly to the fragment's presenter field.
 */
package app.company.edit;

public final class PresenterInjector {
   public static void injectPresenter(CompanyEditFragment instance,
       EditCompanyPresenter presenter) {
      instance.presenter = presenter;
   }
}

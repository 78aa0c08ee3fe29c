/*
 * Assigns the supplied presenter directly to the fragment's presenter field.
 */
package app.crm.filter;

public final class FilterInjector {
  public static void injectPresenter(CrmFiltersFragment instance,
        CrmFilterPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Field injection: assigns the InvoiceFilterPresenter straight to the fragment's presenter field.
 */
package app.datefilter;

public final class DateFilterPresenterInjector {
  public static void injectPresenter(InvoiceFilterFragment target, InvoiceFilterPresenter presenter) {
    target.presenter = presenter;
  }
}

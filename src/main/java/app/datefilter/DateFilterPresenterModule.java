package app.datefilter;

import app.access.ErrorHandler;
import app.progressscreen.InvoiceDateRange;
import invoice.usecase.DateFormatHelper;
import k8.b_2;
import m9.a_2;

public final class DateFilterPresenterModule implements a_2 {
  /**
   * The module's result is passed through b_2.c before being returned; callers get that value, not
   * the raw module output.
   */
  public static InvoiceFilterPresenter providePresenter(InvoiceFilterModule module,
      ErrorHandler errorHandler, InvoiceDateRange invoiceDateRange,
      DateFormatHelper dateFormatHelper) {
    // All three arguments are forwarded in this order to the module method.
    return b_2.c(module.providePresenter(errorHandler, invoiceDateRange, dateFormatHelper));
  }
}

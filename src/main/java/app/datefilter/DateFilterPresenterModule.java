/*
 * Static provider that builds InvoiceFilterPresenter through InvoiceFilterModule from the error
 * handler, the date range and the date format helper.
 */
package app.datefilter;

import app.access.ErrorHandler;
import app.progressscreen.InvoiceDateRange;
import invoice.usecase.DateFormatHelper;
import dagger.internal.Preconditions;

public final class DateFilterPresenterModule {
  public static InvoiceFilterPresenter providePresenter(InvoiceFilterModule module,
      ErrorHandler errorHandler, InvoiceDateRange invoiceDateRange,
      DateFormatHelper dateFormatHelper) {
    // A null presenter from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(errorHandler, invoiceDateRange, dateFormatHelper));
  }
}

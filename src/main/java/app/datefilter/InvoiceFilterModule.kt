/*
 * Provides the filter presenter, binding it to the router given at module creation and to the
 * InvoiceDateRange and DateFormatHelper that Dagger supplies.
 */
package app.datefilter

import app.access.ErrorHandler
import app.command.CommandSender
import app.progressscreen.InvoiceDateRange
import dagger.Module
import dagger.Provides
import invoice.usecase.DateFormatHelper

@Module
class InvoiceFilterModule(private val router: CommandSender) {
    @Provides
    fun providePresenter(errorHandler: ErrorHandler,
                         invoiceFilter: InvoiceDateRange,
                         invoiceFilterInteractor: DateFormatHelper) = InvoiceFilterPresenter(router, invoiceFilter, invoiceFilterInteractor)



}

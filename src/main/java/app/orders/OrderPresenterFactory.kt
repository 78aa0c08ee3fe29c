/*
 * Dagger module that keeps the router passed to its constructor and builds OrderPresenter from
 * that router plus the dependencies the graph provides.
 */
package app.orders

import app.access.ErrorHandler
import app.command.CommandSender
import app.progressscreen.InvoiceDateRange
import invoice.usecase.OrderListUseCase
import dagger.Module
import dagger.Provides

@Module
class OrderPresenterFactory constructor(private val router: CommandSender)  {
    /**
     * The method has no scope annotation, so every request for OrderPresenter gets a new instance.
     */
    @Provides
    fun create(
            orderInteractor: OrderListUseCase,
            errorHandler: ErrorHandler,
            invoiceFilter: InvoiceDateRange,
    ): OrderPresenter {
        return OrderPresenter(router, orderInteractor, errorHandler, invoiceFilter)
    }
}

/*
 * Injects InvoicesFragment and builds an OrderListComponent or InvoiceFilterComponent from the
 * matching module passed in.
 */
package app.progressscreen

import app.datefilter.InvoiceFilterComponent
import app.datefilter.InvoiceFilterModule
import app.orders.OrderListComponent
import app.orders.OrderListModule

interface InvoicesComponent {
    fun inject(invoicesFragment: InvoicesFragment)
    fun plusOrderList(orderListModule: OrderListModule): OrderListComponent
    fun plusInvoiceFilter(invoiceFilterModule: InvoiceFilterModule): InvoiceFilterComponent
}

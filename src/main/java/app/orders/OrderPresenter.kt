/*
 * Loads the order list for the date range held by the InvoiceDateRange filter. It reloads whenever
 * the use case reports a status other than -1 and whenever the filter emits applied. The view
 * shows loading for the whole of each request, and errors go through ErrorHandler to showError.
 * Navigation commands are sent through the CommandSender.
 */
package app.orders

import app.access.BasePresenter
import app.access.ErrorHandler
import app.command.CommandSender
import app.constants.OrderDetailsCommand
import app.progressscreen.InvoiceDateRange
import invoice.usecase.OrderListUseCase
import moxy.InjectViewState
import aldalia.com.aldalia.data.model.entities.remote.invoice.Order

@InjectViewState
class OrderPresenter constructor(
        private val router: CommandSender,
        private val interactor: OrderListUseCase,
        private val errorHandler: ErrorHandler,
        private val invoiceFilter: InvoiceDateRange
) : BasePresenter<OrderView>() {

    private fun subscribeToOrderChanges() {
        addDisposable(interactor.observeStatus().subscribe {
            // A null status or any value other than -1 triggers a reload. Only -1 is ignored.
            if (it == null || it != -1) {
                loadOrders()
            }
        })
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeToOrderChanges()
        // Each emission reloads using whatever dates the filter holds at that moment.
        addDisposable(invoiceFilter.applied.subscribe { loadOrders() })
    }

    fun loadOrders() {
        // The dates are read at call time. The doOnSubscribe/doFinally pair turns loading off
        // after success, error or disposal.
        addDisposable(interactor.getOrderList(invoiceFilter.startDate, invoiceFilter.endDate).doOnSubscribe {
            viewState.setLoading(true)
        }.doFinally {
            viewState.setLoading(false)
        }.subscribe({
            viewState.showOrders(it)
        }, {
            errorHandler.handleError(it) { message -> viewState.showError(message) }
        }))
    }

    fun goBack() {
        router.sendReset()
    }

    fun openOrderDetails(item: Order) {
        // The chosen order is wrapped in an OrderDetailsCommand.
        router.sendProperty(OrderDetailsCommand(item))
    }

}

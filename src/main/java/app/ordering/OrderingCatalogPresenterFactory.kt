package app.ordering

import app.access.ErrorHandler
import app.command.CommandSender
import app.payment.invoice.OrderDraft
import invoice.usecase.CatalogListUseCase

/**
 * Holds the router so the component can supply the other dependencies per presenter.
 */
class OrderingCatalogPresenterFactory(private val router: CommandSender) {

    fun create(
        errorHandler: ErrorHandler,
        catalogInteractor: CatalogListUseCase,
        createOrderItem: OrderDraft
    ) = OrderingCatalogPresenter(router, errorHandler, catalogInteractor, createOrderItem)
}
